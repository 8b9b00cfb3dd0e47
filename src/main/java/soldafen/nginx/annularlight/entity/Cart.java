/*
 * Holds a single shared cart of items keyed by product variant id, kept in insertion order,
 * guarded by a read-write lock and observable. add, remove and clear take the write lock and
 * change quantities or entries, then mark the cart changed and notify observers. Readers take the
 * read lock and return a copy or a computed total. Notification runs after the lock is released,
 * even if the change throws.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Cart  extends Observable {


    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static Cart INstance = new Cart();
    /**
     * LinkedHashMap keeps the order in which variants were first added, and cartItems() returns
     * items in that order.
     */
    private   final Map<String, CartItem> cartItems    = new LinkedHashMap<>();

    private ReadWriteLock lock = new ReentrantReadWriteLock();


    private   Cart() {

    }

    public void add(  CartItem pvcvm){

        lock.writeLock().lock();
        try {
            CartItem item = cartItems.get(pvcvm.productVariantId);
            if ( item ==null){
                cartItems.put( pvcvm.productVariantId, pvcvm);
            }else{
                // For a repeat add, the stored item gets one more unit, so the quantity carried by
                // the passed item is ignored.
                cartItems.put( pvcvm.productVariantId, item.incrementQuantity(1));
            }
        }finally{
            lock.writeLock().unlock();
            // This runs after unlocking, so an observer can call cartItems() or the totals without
            // waiting on this thread's write lock.
            setChanged();
            notifyObservers( this);
        }

    }

    @NonNull
    public List<CartItem> cartItems(){
        lock.readLock().lock();
        try {
           // Returns a copy, so callers can iterate it without holding the lock.
           return new ArrayList<>( cartItems.values());
        }finally{
            lock.readLock().unlock();

        }

    }

    public void clear(){
        lock.writeLock().lock();
        try {
            cartItems.clear();
        } finally {
            lock.writeLock().unlock();
            setChanged();
            notifyObservers( Cart.this);
        }
    }

    public int remove(CartItem pvcvm){
        lock.writeLock().lock();
        try {
            CartItem i = cartItems.get(pvcvm.productVariantId);
            if (i != null){
                // The decremented item replaces the old one and is dropped at zero. For example,
                // quantity 1 becomes 0, the entry is removed, and the method returns 0.
                i = i.decrementQuantity(1);
                cartItems.put(pvcvm.productVariantId, i);
                if(i.quantity==0){
                    cartItems.remove(pvcvm.productVariantId);
                }
            }
            // Returns the remaining quantity, or 0 when the variant was not in the cart.
            return i == null ? 0 : i.quantity;
        }finally{
            lock.writeLock().unlock();
            // Observers are notified even when nothing was in the cart to remove.
            setChanged();
            notifyObservers( this);
        }

    }

    public String totalPrice(){
        lock.readLock().lock();
        try {
            double t =0;
            for ( CartItem i : cartItems.values()){
                t += (i.price.doubleValue() * i.quantity);
            }
            // Always two decimal places; for example, a price of 3.5 with quantity 2 gives "7.00".
            DecimalFormat df = new DecimalFormat("######0.00");
            return df.format(t);
        }finally{
            lock.readLock().unlock();
        }


    }
    public int totalQuantity(){
        lock.readLock().lock();
        try {
            int t =0;
            for ( CartItem i : cartItems.values()){
                t += (i.quantity);
            }

            return t;
        } finally {
            lock.readLock().unlock();
        }
    }

    public static Cart getInstance() {
        return INstance;
    }

    @Nullable
    public CartItem findByProductVariantId(String productVariantId) {
        return cartItems.get( productVariantId );
    }
}
