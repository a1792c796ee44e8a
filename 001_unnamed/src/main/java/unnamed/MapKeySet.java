/*
 * Live Set view over the keys of an ArrayMap. Every read and removal goes straight to the map, so
 * removing a key also drops its value, while adding is refused because a key cannot be added
 * without a value.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class MapKeySet implements Set {
   public final ArrayMap map;

   public MapKeySet(ArrayMap map) {
      this.map = map;
   }

   /**
    * A key set cannot supply a value for a new key, so adding is refused.
    */
   public boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   public boolean addAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   /**
    * Empties the whole map, values included.
    */
   public void clear() {
      this.map.clear();
   }

   public boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   public boolean containsAll(Collection elements) {
      return this.map.containsAll(elements);
   }

   public boolean equals(Object other) {
      ArrayMap map = this.map;
      if (this == other) {
         return true;
      } else {
         if (other instanceof Set) {
            Set otherSet = (Set)other;

            try {
               // Sizes match and every key of the other set is present, so the two sets hold the
               // same elements; NullPointerException or ClassCastException raised while checking
               // the other set's elements counts as not equal.
               if (map.size() == otherSet.size() && map.containsAll(otherSet)) {
                  return true;
               }
            } catch (NullPointerException | ClassCastException e) {
            }
         }

         return false;
      }
   }

   public int hashCode() {
      SimpleArrayMap map = this.map;
      int hash = 0;

      // Sums the key hashes with null counted as 0, as Set.hashCode requires, so the result
      // matches any other Set of the same keys. Example: keys "a" (97) and "b" (98) give 195.
      for (int i = map.size() - 1; i >= 0; --i) {
         Object key = map.keyAt(i);
         hash += key == null ? 0 : key.hashCode();
      }

      return hash;
   }

   public boolean isEmpty() {
      return this.map.isEmpty();
   }

   public Iterator iterator() {
      return this.map.keySet().iterator();
   }

   public boolean remove(Object element) {
      SimpleArrayMap map = this.map;
      int index = map.indexOfKey(element);
      if (index >= 0) {
         map.removeAt(index);
         return true;
      } else {
         return false;
      }
   }

   public boolean removeAll(Collection elements) {
      return this.map.removeAll(elements);
   }

   public boolean retainAll(Collection elements) {
      SimpleArrayMap map = this.map;
      int oldSize = map.size();

      // Walks backwards so that removeAt only shifts entries that have already been checked.
      for (int i = oldSize - 1; i >= 0; --i) {
         if (!elements.contains(map.keyAt(i))) {
            map.removeAt(i);
         }
      }

      // True only if at least one key was removed.
      return oldSize != map.size();
   }

   public int size() {
      return this.map.size();
   }

   public Object[] toArray() {
      SimpleArrayMap map = this.map;
      int size = map.size();
      Object[] result = new Object[size];

      for (int i = 0; i < size; ++i) {
         result[i] = map.keyAt(i);
      }

      return result;
   }

   public Object[] toArray(Object[] array) {
      SimpleArrayMap map = this.map;
      int size = map.size();
      if (array.length < size) {
         // A too-small array is replaced by a new one of the same component type, sized exactly to
         // the key count.
         array = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
      }

      for (int i = 0; i < size; ++i) {
         array[i] = map.keyAt(i);
      }

      if (array.length > size) {
         // Marks the end of the keys, as Collection.toArray specifies. Example: 2 keys in an array
         // of length 5 fill slots 0 and 1, set slot 2 to null and leave slots 3 and 4 untouched.
         array[size] = null;
      }

      return array;
   }
}
