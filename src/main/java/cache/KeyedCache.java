/*
 * Parks values under the hash of a subclass-derived key until a boolean flag for that hash turns
 * from false to true, then hands the value to a CacheListener. setFlag(k, false) registers a key
 * as pending, tryAdd parks a value whose key is pending, and setFlag(k, true) releases it and
 * forgets the key. getPendingValues lists parked values whose flags are still false. These three
 * methods cast to the sparse arrays made by the no-argument constructor; the string constructor
 * (type 1) instead makes a list that only toString reads.
 */
package cache;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.gms.internal.measurement.y3_2;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class KeyedCache
{
    /**
     * SparseArray of parked values keyed by hash for type 0; the first constructor string for type
     * 1.
     */
    public final Object values;
    /**
     * SparseBooleanArray of per-hash flags for type 0, where false means pending; an ArrayList for
     * type 1.
     */
    public final Cloneable flags;
    /**
     * setFlag casts this to CacheListener before notifying it.
     */
    public Object listener;

    public KeyedCache()
    {
        this.type = 0;
        this.flags = new SparseBooleanArray();
        this.values = new SparseArray();
    }

    public KeyedCache(String values, String listener)
    {
        this.type = 1;
        this.flags = new ArrayList();
        this.values = values;
        this.listener = listener;
    }

    /**
     * 0 for the no-argument constructor, 1 for the string constructor; toString switches on it.
     */
    public final int type;

    public abstract Object keyOf(Object value);

    public abstract boolean accepts(Object value);

    /**
     * Example: flags {7:false, 9:true} with values {7:a} give [a]; a pending hash with no parked
     * value is skipped.
     */
    public synchronized List getPendingValues()
    {
        // Nothing parked returns the shared immutable empty list, not a new one.
        if(((SparseArray) this.values).size() <= 0)
            return Collections.EMPTY_LIST;
        ArrayList pendingKeys = new ArrayList();
        for(int i = 0; i < ((SparseBooleanArray) this.flags).size(); i++)
            if(!((SparseBooleanArray) this.flags).valueAt(i))
                pendingKeys.add(((SparseBooleanArray) this.flags).keyAt(i));
        ArrayList values = new ArrayList();
        for(int i=0 ; i< pendingKeys.size();i++)
        {
            Object value = ((SparseArray) this.values).get(((Integer)pendingKeys.get(i)).intValue());
            if(value!=null)
                values.add(value);
        }
        return values;
    }

    // Returns the value itself when its key is unknown or already flagged; otherwise stores it and returns null.
    public Object tryAdd(Object key){
        boolean flag;

        SparseBooleanArray flags = (SparseBooleanArray) this.flags;
        Object key_h = this.keyOf(key);
        // A null key, an empty flag table or an unknown hash all count as flagged, so the value
        // comes back unchanged and nothing is stored.
        if(key_h != null && flags.size()!=0 && flags.indexOfKey(key_h.hashCode()) >= 0)
            flag = flags.get(key_h.hashCode());
        else
            flag = true;
        if(flag)
            return key;
        else{
            // keyOf is called again here and below, so it has to give a key with the same hash on
            // each call for the value to land under the pending hash.
            if(this.keyOf(key)!=null)
            {
                ((SparseArray) this.values).put(this.keyOf(key).hashCode(), key);
                key.toString();
                y3_2.n();
            }
        }
        return null;
    }


    public synchronized void setFlag(Object value, boolean valid)
    {
        if (!this.accepts(value)) {
            return;
        }
        // Marking an unknown key valid is ignored, so a valid flag never creates an entry.
        if ((((SparseBooleanArray)flags).indexOfKey(value.hashCode()) < 0) && valid) {
            return;
        }
        // Only the false-to-true change releases the parked value; both entries are then deleted,
        // so a later tryAdd for that key returns its value unstored.
        if ((((SparseBooleanArray)flags).indexOfKey(value.hashCode()) >= 0) && (!((SparseBooleanArray)flags).get(value.hashCode())) && valid)
        {
            ((SparseBooleanArray)flags).put(value.hashCode(), true);
            Object stored = ((SparseArray)values).get(value.hashCode());
            if ((listener != null) && (stored != null)) {
                ((CacheListener)listener).onValueReady(stored);
            }
            ((SparseBooleanArray)flags).delete(value.hashCode());
            ((SparseArray)values).delete(value.hashCode());
            return;
        }
        ((SparseBooleanArray)flags).put(value.hashCode(), valid);
        value.toString();
        y3_2.n();
    }

    @Override
    public String toString() {
        // Type 1 builds text from the list's toString with some substrings replaced or removed;
        // type 0 falls back to Object.toString.
        switch(type) {
            case 1: {
                return StringFog.decrypt("","") + ((ArrayList) this.flags).toString().replace(StringFog.decrypt("",""),StringFog.decrypt("","")).replace(StringFog.decrypt("",""), "").replace(StringFog.decrypt("",""), "");
            }
            default: {
                return super.toString();
            }
        }
    }
}
