/**
 * Tests the Account bean as different logged-in callers, covering account listing, balances with
 * refusal codes, and principal and role reporting. Each login goes through account(), which swaps
 * out one static context shared by all tests.
 */
public class AccountBeanTest {

  /**
   * Closed and replaced on every login, so only the latest caller's context stays open.
   */
  static javax.naming.InitialContext _context = null;

  // Logs in as user through AccountClient.login and creates an Account through AccountHome.
  Account account(String user, String password) throws Exception {
    if (_context != null) {
      _context.close();
    }
    _context = AccountClient.login(user, password);
    return ((AccountHome) _context.lookup("AccountBeanRemoteHome")).create();
  }

  @org.junit.Test
  public void listAccounts() throws Exception {
    // Both sides become TreeSets, so the order listAccounts returns does not matter.
    org.junit.Assert.assertEquals(
      new java.util.TreeSet<String>(java.util.Arrays.asList(
        "Banker1", "Banker2", "Banker3", "Banker4", "BankManager")),
      new java.util.TreeSet<String>(account("Banker1", "banker1pw").listAccounts()));
  }

  @org.junit.Test
  public void getBalance() throws Exception {
    Account banker = account("Banker1", "banker1pw");
    org.junit.Assert.assertEquals("124.89", banker.getBalance("Banker1"));
    // Asking for another banker's balance gives the refusal code -2.
    org.junit.Assert.assertEquals("-2", banker.getBalance("Banker2"));
    // Names are case-sensitive, so lowercase banker1 matches no account and gives null.
    org.junit.Assert.assertNull(banker.getBalance("banker1"));
    org.junit.Assert.assertEquals("359.35", account("BankManager", "managerpw").getBalance("Banker3"));
    // An unauthenticated caller gets the refusal code -1.
    org.junit.Assert.assertEquals("-1", account(null, null).getBalance("Banker1"));
  }

  @org.junit.Test
  public void principalAndRoles() throws Exception {
    Account banker = account("Banker2", "banker2pw");
    org.junit.Assert.assertEquals("Banker2", banker.getPrincipal());
    org.junit.Assert.assertEquals(java.util.Arrays.asList("EJBRole"), banker.getGroups());
    org.junit.Assert.assertFalse(banker.isInRole("ManagerRole"));
    Account manager = account("BankManager", "managerpw");
    org.junit.Assert.assertEquals(
      java.util.Arrays.asList("EJBRole", "ManagerRole"), manager.getGroups());
    org.junit.Assert.assertTrue(manager.isInRole("ManagerRole"));
  }
}
