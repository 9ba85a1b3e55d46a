/* Stand-in for the inventory server's API (stubs/): the in-memory store and its transaction. */
package oracle.communications.platform.persistence;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.NotSupportedException;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

public class PersistenceManager {
    static final PersistenceManager INSTANCE = new PersistenceManager();

    private final List<Persistent> store = new ArrayList<Persistent>();
    private long lastEntityId;
    private int status = Status.STATUS_NO_TRANSACTION;

    private final UserTransaction transaction = new UserTransaction() {
        public void begin() throws NotSupportedException {
            if (status == Status.STATUS_ACTIVE)
                throw new NotSupportedException("a transaction is active already");
            status = Status.STATUS_ACTIVE;
        }

        public void commit() {
            if (status != Status.STATUS_ACTIVE)
                throw new IllegalStateException("no active transaction");
            status = Status.STATUS_NO_TRANSACTION;
        }

        public void rollback() {
            if (status != Status.STATUS_ACTIVE)
                throw new IllegalStateException("no active transaction");
            status = Status.STATUS_NO_TRANSACTION;
        }

        public void setRollbackOnly() {
            throw new UnsupportedOperationException();
        }

        public int getStatus() { return status; }

        public void setTransactionTimeout(int seconds) {
        }
    };

    public UserTransaction getTransaction() { return transaction; }

    /** Stores the entity, giving it an entity id (and an id when it has none); a stored one stays as it is. */
    public <E extends Persistent> E persist(E entity) {
        if (entity.isTransient()) {
            entity.entityId = ++lastEntityId;
            if (entity.getId() == null)
                entity.setId(String.valueOf(entity.entityId));
            store.add(entity);
        }
        return entity;
    }

    /** The stored entities of that class, subclasses included, oldest first. */
    public <T> List<T> findAll(Class<T> cls) {
        List<T> result = new ArrayList<T>();
        for (Persistent p : store)
            if (cls.isInstance(p))
                result.add(cls.cast(p));
        return result;
    }

    /** Empties the store and ends the transaction. */
    public void clear() {
        store.clear();
        status = Status.STATUS_NO_TRANSACTION;
    }
}
