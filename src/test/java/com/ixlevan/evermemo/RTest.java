/*
 * Checks by reflection the layout of ids in the generated R class. The first test walks each
 * nested class except styleable: it checks the top byte, that each class has one type byte of its
 * own, and that ids are unique across all classes. The second test matches each styleable int
 * constant to its array. It then checks that the constant points at the R.attr id it names, that
 * each array ascends, and that each array has one constant per entry.
 */
package com.ixlevan.evermemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class RTest {

    /** Job 1: every id is 0x7f, its type's own byte, then its entry; no two ids are equal. */
    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        // Maps each type byte to the first field seen with it, so a second class on the same byte
        // fails the put check.
        Map<Integer, String> typeOfByte = new HashMap<>();
        Map<Integer, String> nameOfId = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable is skipped because its fields are arrays and array positions, not packaged
            // ids.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                // For 0x7f030004 the unsigned shift above gives 0x7f and this gives 0x03; the mask
                // drops any sign bits the signed shift brings in.
                int thisByte = (id >> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = thisByte;
                    assertNull("type byte shared: " + name, typeOfByte.put(typeByte, name));
                }
                assertEquals(name, typeByte.intValue(), thisByte);
                assertNull("id repeated: " + name, nameOfId.put(id, name));
            }
        }
        assertEquals(0x7f030004, R.layout.activity_memo);
        assertEquals(0x7f050007, R.string.app_name);
    }

    /** Job 2: R.styleable.X[R.styleable.X_name] == R.attr.name; arrays ascend; every entry has its index. */
    @Test
    public void styleableIndexesPointAtTheirAttrs() throws Exception {
        Map<String, int[]> arrays = new TreeMap<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() == int[].class) {
                arrays.put(field.getName(), (int[]) field.get(null));
            }
        }
        Map<String, Integer> indexed = new HashMap<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            String owner = null;
            for (String array : arrays.keySet()) {
                // The longest prefix wins, so a field A_B_c belongs to array A_B rather than A
                // when both exist.
                if (name.startsWith(array + "_") && (owner == null || array.length() > owner.length())) {
                    owner = array;
                }
            }
            assertNotNull("no array for " + name, owner);
            String attr = name.substring(owner.length() + 1);
            assertEquals(name, R.attr.class.getField(attr).getInt(null), arrays.get(owner)[field.getInt(null)]);
            indexed.merge(owner, 1, Integer::sum);
        }
        for (Map.Entry<String, int[]> array : arrays.entrySet()) {
            int[] attrs = array.getValue();
            for (int i = 1; i < attrs.length; i++) {
                assertTrue(array.getKey() + " ascends at " + i, attrs[i - 1] < attrs[i]);
            }
            // An array with no index constants counts as 0, so the check passes for it only when
            // the array is empty.
            assertEquals(array.getKey() + " index constants", attrs.length, indexed.getOrDefault(array.getKey(), 0).intValue());
        }
    }
}
