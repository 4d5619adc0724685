/**
 * Session bean that serves a fixed set of five accounts, built in the constructor, keyed by name
 * with string balances. The container passes in the session context through setSessionContext.
 * Every caller-facing method except listAccounts reads identity or roles from that context.
 * getBalance lets a caller read a balance only if they hold EJBRole and also either own the
 * account or hold ManagerRole.
 */
public class AccountBean implements javax.ejb.SessionBean {

  private final String AccountBean_java_sourceCodeID = "$Id: @(#)28  1.2 src/amwls/demo/Bank/jar/AccountBean/jar/AccountBean.java, pdwls.examples, amwls600, 050303a 05/03/01 22:44:37 @(#) $";

  java.util.HashMap<String, String> _accounts = null;
  /**
   * Returned by getBalance instead of a balance when the caller lacks EJBRole; it is negative,
   * unlike every stored balance.
   */
  final private static String CALLER_NOT_IN_ROLE = "-1";
  final private static String NOT_YOUR_ACCOUNT = "-2";
  
  public void ejbActivate() 
    throws 
      javax.ejb.EJBException,
      java.rmi.RemoteException {
  }

  public void ejbPassivate() 
    throws 
      javax.ejb.EJBException,
      java.rmi.RemoteException {
  }

  public void ejbRemove() 
    throws 
      javax.ejb.EJBException,
      java.rmi.RemoteException {
  }


  public void ejbCreate() 
    throws 
      javax.ejb.EJBException,
      java.rmi.RemoteException {
  }




  /**
   * getGroups checks only these two roles, so a caller's other roles never appear in its result.
   */
  String applicationRoles[] = {"EJBRole", "ManagerRole"};

  public java.util.Vector<String> getGroups()
  {
    java.util.Vector<String> groups = new java.util.Vector<String>();
    for (String role : applicationRoles) {
      System.out.println("Checking for role: " + role);
      if (_ctx.isCallerInRole(role)) 
      {
        System.out.println("Found role");
        groups.add(role);
      }
    }
    System.out.println("Returning roles");
    return groups;
  }

  public void  setSessionContext(javax.ejb.SessionContext ctx) {
      _ctx = ctx;
  }

	public boolean isInRole(String role) {
      return _ctx.isCallerInRole(role);
  }

    public String getBalance(String account) {
      System.out.println(_ctx.getCallerPrincipal().getName() + 
                         " is attempting to get the balance of " + 
                         account);
      
      // This check runs first, so a ManagerRole caller without EJBRole still gets
      // CALLER_NOT_IN_ROLE.
      if (!_ctx.isCallerInRole("EJBRole")) {
        return CALLER_NOT_IN_ROLE;
      }
      // The name match ignores case, so caller banker1 may read Banker1. An unknown account that
      // passes here gives null from the map.
      if (_ctx.getCallerPrincipal().getName().equalsIgnoreCase(account)
          || _ctx.isCallerInRole("ManagerRole")) {
        return _accounts.get(account);
      }
      else {
        return NOT_YOUR_ACCOUNT;
      }       
    }
    
  public java.lang.String getPrincipal() {
    return _ctx.getCallerPrincipal().getName();
  }

 
  public java.util.Vector<String> listAccounts() {
    // The copy of the key set follows HashMap iteration order, which is not sorted.
    return new java.util.Vector<String>(_accounts.keySet());
  }
  
    int accountNumber;
	javax.ejb.SessionContext _ctx;

    
    public  AccountBean() {
        super();
        // Banker1 gets 124.89, Banker4 465.67.
        String balances[] = {"124.89", "247.58", "359.35", "465.67"};
        _accounts = new java.util.HashMap<String, String>();
        for (int i=0;i<balances.length;i++) {
          _accounts.put("Banker" + (i+1), balances[i]);
        }
        _accounts.put("BankManager", "571.84");
        accountNumber = 5;
        _ctx = null;
    }
}
