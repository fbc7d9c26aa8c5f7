/*
 * Runs readsMergedData once for each (sheet, iteration) pair from data(), handing the pair to the
 * BaseTest constructor. The test checks values from the data merged across the three workbooks,
 * with the two-part key name and the typed getters among them. It also checks that the data is the
 * very object the shared ExecutionContext holds, and that the text form lists the workbooks in
 * load order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

import uk.quademex.properties.ExecutionContext;

/**
 * Example data driven test: each (sheet, iteration) pair loads Common.xlsx, ExampleTest.xlsx and
 * Specific.xls from src/test/resources
 * 
 */
@RunWith(Parameterized.class)
public class ExampleTest extends BaseTest
{
    public ExampleTest(final String sheetName, final String iterationName)
    {
        super(sheetName, iterationName);
    }

    @Parameters
    public static Collection<Object[]> data()
    {
        // Each row is one run, giving the sheet name first and then the iteration name, in the
        // order the constructor takes them.
        return Arrays.asList(new Object[][] { { "Login", "alice" }, { "Admin", "bob" } });
    }

    @Test
    public void readsMergedData()
    {
        assertEquals(key + "/" + value, testData.getInputValue("url"));
        // The key and subkey are joined with HIERARCHY_SEPARATOR before the lookup, so the sheet's
        // key row must hold that joined name.
        assertEquals(value, testData.getInputValue("user", "name"));
        assertEquals("hello " + value, testData.getExpectedResult("greeting"));
        assertEquals(3, testData.getIntInputValue("retries"));
        assertTrue(testData.getBooleanExpectedResult("ok"));
        // assertSame checks identity, so an equal copy would fail; the data must be the object
        // stored in the context.
        assertSame(testData, ExecutionContext.getInstance().getTestData());
        final String dir = "src/test/resources" + File.separator;
        // The expected paths join the resource directory and the platform separator, so the check
        // holds on any file system.
        assertTrue(testData.toString().startsWith("Test Data Files\n[" + dir + "Common.xlsx, " + dir
                + "ExampleTest.xlsx, " + dir + "Specific.xls]\n"));
        assertEquals(dir + "Common.xlsx", getTestDataFilePath("Common.xlsx"));
    }
}
