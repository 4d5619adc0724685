public class AccountClient {

  // Boots the embedded container, logged in as user unless user is null.
  static javax.naming.InitialContext login(String user, String password) throws Exception {
    java.util.Properties props = new java.util.Properties();
    props.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY,
              "org.apache.openejb.core.LocalInitialContextFactory");
    if (user != null) {
      props.put(javax.naming.Context.SECURITY_PRINCIPAL, user);
      props.put(javax.naming.Context.SECURITY_CREDENTIALS, password);
    }
    return new javax.naming.InitialContext(props);
  }

  /**
   * Usage: AccountClient [USER PASSWORD [ACCOUNT...]]; with no arguments it calls as the
   * unauthenticated caller, and with no ACCOUNT it asks the balance of every listed account.
   */
  public static void main(String args[]) throws Exception {
    javax.naming.InitialContext context =
      args.length >= 2 ? login(args[0], args[1]) : login(null, null);
    Account account = ((AccountHome) context.lookup("AccountBeanRemoteHome")).create();

    System.out.println("Principal: " + account.getPrincipal());
    System.out.println("Roles: " + account.getGroups());
    System.out.println("In ManagerRole: " + account.isInRole("ManagerRole"));
    java.util.Vector<String> accounts = account.listAccounts();
    System.out.println("Accounts: " + accounts);
    if (args.length > 2) {
      accounts = new java.util.Vector<String>(java.util.Arrays.asList(args).subList(2, args.length));
    }
    for (String name : accounts) {
      // "-1" and "-2" are refusal codes, not amounts: compare them first.
      String balance = account.getBalance(name);
      if (balance == null) {
        balance = "no such account";
      }
      else if (balance.equals("-1")) {
        balance = "refused: caller not in EJBRole";
      }
      else if (balance.equals("-2")) {
        balance = "refused: not your account";
      }
      System.out.println("Balance of " + name + ": " + balance);
    }
    context.close();
  }
}
