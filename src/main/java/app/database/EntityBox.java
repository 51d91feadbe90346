/*
 * Wraps one entity class of an ObjectBox store and runs put and remove calls in native
 * transactions. Each write gets a cursor from getOrCreateCursor. That method reuses the cursor of
 * a transaction already active on the thread, found through getTxCursor, or begins a new
 * transaction. The write then calls commitTx, and always calls abortTx in a finally block. Both of
 * those act only when threadCursor is empty for the thread, so a write inside an outer transaction
 * leaves commit and rollback to that transaction. After a commit, the changed ids are passed to
 * store.k.enqueue.
 */
package app.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.EntityInfo;
import io.objectbox.Transaction;
import io.objectbox.exception.DbException;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

 public final class EntityBox {
    public final BoxStore store;
    public final Class entityClass;
    /**
     * Holds, per thread, the cursor bound to the thread's outer active transaction; commitTx and
     * abortTx treat an empty value as meaning the cursor belongs to a transaction this box opened.
     */
    public final ThreadLocal threadCursor;
    public final ThreadLocal threadCursorCache;

    /**
     * entityClass must have an entry in store.e: a missing entry yields null and the following h()
     * call throws NullPointerException.
     */
    public EntityBox(BoxStore boxStore, Class entityClass) {
        this.store = boxStore;
        this.entityClass = entityClass;
        this.threadCursor = new ThreadLocal();
        this.threadCursorCache = new ThreadLocal();
       ((EntityInfo)boxStore.e.get(entityClass)).h();
    }

    /**
     * When a thread cursor is present, this returns without doing anything, and the outer
     * transaction commits later.
     */
    public final void commitTx(Cursor cursor) {
        if (this.threadCursor.get() == null) {
            cursor.close();
            Transaction tx= cursor.a;
            tx.b();
            int[] commitResult = tx.nativeCommit(tx.a);
            BoxStore boxStore = tx.b;
            // Increments the store counter under the store.n lock; getOrCreateCursor reads this
            // counter as the sequence number of each new Transaction.
            synchronized(boxStore.n) {
                boxStore.o++;
            }


            // Closes and clears the calling thread's cached cursor in every box listed in store.h,
            // so the next getTxCursor call in any box creates a fresh one.
            for ( EntityBox box : (Collection<EntityBox>) boxStore.h.values()) {
                ThreadLocal  threadLocal  = box.threadCursor;
                Cursor boxCursor =  (Cursor)threadLocal.get();
                if (boxCursor != null) {
                     threadLocal .remove();
                    boxCursor.close();
                }
            }


            // nativeCommit may return null, in which case no event is queued; otherwise the ids
            // are queued with no specific observer.
            if (commitResult != null) {
                boxStore.k.enqueue(null, commitResult);
            }
            tx.close();
        }

    }


    /**
     * Returns null when store.l.get() yields no transaction, and throws IllegalStateException when
     * it yields one whose e flag is set.
     */
    public final Cursor getTxCursor() {
        final BoxStore store = this.store;
        final Object current = store.l.get();
        final Transaction tx = (Transaction) current;
        if (tx != null) {
            boolean closed = tx.e;
            if (closed) {
                throw new IllegalStateException("Active TX is closed");
            } else {
                Cursor cursor = (Cursor) this.threadCursor.get();
                // A cached cursor is replaced when its own transaction's e flag is set, so a
                // cursor left over from an earlier transaction is not reused.
                if (cursor == null || cursor.a.e) {
                    cursor = tx.h(this.entityClass);
                    this.threadCursor.set(cursor);
                }
                return cursor;
            }
        } else {
            return null;
        }
    }

    /** Reuses the cursor of the thread's active transaction, or opens a new transaction. */
    public final Cursor getOrCreateCursor() {
        final Cursor txCursor = this.getTxCursor();
        if (txCursor != null) {
            return txCursor;
        } else {

            final BoxStore store = this.store;
            store.r();
            // The sequence is read before nativeBeginTx, so the Transaction records the commit
            // count seen when it started.
            final int seq = store.o;
            final long nativeTx = BoxStore.nativeBeginTx(store.b);
            // A zero handle means the native layer could not open a transaction.
            if (nativeTx == 0L) {
                throw new DbException("Could not create native transaction");
            }
            final Transaction tx = new Transaction(store,nativeTx,seq);

            // Registration in store.i happens under that object's own lock, since other threads
            // may open transactions on the same store at the same time.
            synchronized(store.i) {
                store.i.add(tx);
            }
            try {
             // The new cursor is not stored in threadCursor, which lets the caller's commitTx and
             // abortTx finish this transaction.
             return  tx.h(entityClass);
            } catch (RuntimeException e) {
                tx.close();

                throw e;
            }
        }
    }

    public final void put(Object entity) {
        Cursor cursor = this.getOrCreateCursor();
        try {
            cursor.h(entity);
            this.commitTx(cursor);

        } finally {
            // Runs on every exit, including after commitTx; abortTx skips a transaction whose e
            // flag is set, so a failure in cursor.h aborts the transaction instead of committing
            // it.
            this.abortTx(cursor);
        }
    }


    public final void putAll( ArrayList entities) {
  // An empty list returns before any transaction is opened.
  if(entities.isEmpty()){
      return;
  }else {

    Cursor cursor = this.getOrCreateCursor();
          try {
              Iterator iterator = entities.iterator();

              // All entities share one cursor and one commit; an exception partway through skips
              // commitTx, so the finally block aborts the whole batch.
              while(iterator.hasNext()) {
                  Object entity = iterator.next();
                  cursor.h(entity);
              }

              this.commitTx(cursor);

          } finally {
              this.abortTx(cursor);
          }

      }
    }
    /**
     * Builds the query from this box, store.b and the String that store.c maps to entityClass.
     */
    public final QueryBuilder query() {
        BoxStore boxStore;
        return new QueryBuilder<>(this, (boxStore = this.store).b, (String)boxStore.c.get(this.entityClass));
    }
    /**
     * Does nothing when the thread holds a cursor of an outer transaction, or when the
     * transaction's e flag is already set.
     */
    public final void abortTx(Cursor cursor) {

        if (this.threadCursor.get() == null) {
            Transaction tx = cursor.a;
            boolean closed = tx.e;


            if (!closed) {
                cursor.close();
                tx.b();
                tx.nativeAbort(tx.a);
                tx.close();
            }
        }

    }


    public final void remove(Object entity) {
        Cursor  cursor = this.getOrCreateCursor();
        try {
            // The id comes from cursor.b(entity), and the row is deleted through the native call
            // using the cursor's b field.
            long id = cursor.b(entity);
            Cursor.nativeDeleteEntity(cursor.b, id);
            this.commitTx(cursor);
        } finally {
            this.abortTx(cursor);
        }
    }

    public final void removeAll(Collection entities) {
        if (entities.isEmpty()) {
            return;
        } else {
            Cursor cursor = this.getOrCreateCursor();

                try {
                        Iterator iterator = entities.iterator();

                        while(iterator.hasNext()) {
                            Object entity = iterator.next();
                            long id = cursor.b(entity);
                            Cursor.nativeDeleteEntity(cursor.b, id);
                        }

                    this.commitTx(cursor);

                } finally {
                    this.abortTx(cursor);
                }

        }
    }


}
