/*
 * Checks by reflection that every static int id in each nested class of R has 0x7f as its top byte
 * and is unique within its class. It also checks that each class's ids share one type byte (bits
 * 16–23) and that no two classes use the same type byte.
 */
package com.norsalia.quandajieji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsFollowTheAppPackageAndTypeScheme() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // For id 0x7f020001, id >>> 24 gives 0x7f and this line gives 0x02.
                int idType = (id >>> 16) & 0xff;
                // The first field fixes this class's type byte and registers it in typeOwners,
                // where put returns any class that already claimed that byte.
                if (typeByte == null) {
                    typeByte = idType;
                    String owner = typeOwners.put(typeByte, type.getSimpleName());
                    assertTrue(name + " shares its type byte with " + owner, owner == null);
                }
                assertEquals(name + " type byte", (int) typeByte, idType);
            }
        }
    }
}
