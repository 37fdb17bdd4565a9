/*
 * Walks every nested class of R by reflection and checks each public int field's id: its top byte
 * must be 0x7f, its next byte must be shared within the class but not across classes, and no id
 * may repeat.
 */
package com.sellerex.books22414;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsCarryPackageAndOneTypeByteEachAndNeverRepeat() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getFields();
            // Bits 16 to 23 of the first field set the class's type byte, so each nested class
            // needs at least one public field.
            int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
            assertTrue(type.getSimpleName() + " type byte used elsewhere", typeBytes.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The unsigned shift leaves only the top byte; for example, 0x7f040001 gives 0x7f.
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
