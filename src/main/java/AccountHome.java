/**
 * Remote home whose create() gives clients an Account bean.
 */
public interface AccountHome extends javax.ejb.EJBHome {

    public Account create()
      throws javax.ejb.CreateException, java.rmi.RemoteException;
}
