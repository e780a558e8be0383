package defaults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DefaultInstancesTest {
    public static class Inner {
        public String label;
    }

    public static class Response {
        public String name;
        public List<String> items;
        public Integer count;
        public Inner inner;
        public String kept;
    }

    public static class Tagged {
        public Character grade;
        public Runnable action;
        public String name;
    }

    @Test
    public void fillsMissingFieldsOfADecodedResponseAndKeepsPresentOnes() throws Exception {
        Response response = new Response();
        response.kept = "server value";

        DefaultInstances.fillFields(response);

        assertEquals("", response.name);
        assertTrue(response.items instanceof ArrayList);
        assertTrue(response.items.isEmpty());
        assertEquals(Integer.valueOf(0), response.count);
        assertNotNull(response.inner);
        assertEquals("", response.inner.label);
        assertEquals("server value", response.kept);
    }

    @Test
    public void buildsAnEmptyBodyForAMissingResponse() throws Exception {
        Object value = DefaultInstances.defaultValue(Response.class);

        assertSame(Response.class, value.getClass());
        DefaultInstances.fillFields(value);
        assertEquals("", ((Response) value).name);
    }

    @Test
    public void leavesCharacterAndInterfaceFieldsNullAndFillsTheRest() throws Exception {
        Tagged tagged = new Tagged();

        DefaultInstances.fillFields(tagged);

        assertNull(tagged.grade);
        assertNull(tagged.action);
        assertEquals("", tagged.name);
    }
}
