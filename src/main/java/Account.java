/**
 * Remote view of a bank session that reports account names, balances, and the caller's identity
 * and roles.
 */
public interface Account extends javax.ejb.EJBObject {

    public java.util.Vector<String> listAccounts() 
      throws java.rmi.RemoteException;
    
    /**
     * The balance comes back as text.
     */
    public String getBalance(String name) 
      throws java.rmi.RemoteException;
    
    public java.lang.String getPrincipal()
      throws java.rmi.RemoteException;

    public java.util.Vector<String> getGroups()
      throws java.rmi.RemoteException;

    public boolean isInRole(String role)
      throws java.rmi.RemoteException;
}
