/*
 * Checks the loader's fall-backs: a null or unknown sheet and iteration read the first sheet's
 * first iteration, a missing workbook is skipped, and null sources give empty data.
 */
package uk.quademex.excel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The loader's rules: fall-backs, workbooks that do not exist and no data sources
 * 
 */
public class TestDataLoaderTest
{
    @Test
    public void fallsBackToFirstSheetAndIterationAndPassesOverMissingWorkbooks()
    {
        for (final String name : new String[] { null, "Unknown" })
        {
            final TestData testData = TestDataLoader.load("Missing, Common", name, name);
            assertEquals("Login/first", testData.getInputValue("url"));
            // Only Common is recorded, since Missing.xlsx does not exist and is never loaded.
            assertEquals(1, testData.filePaths.size());
        }
        assertNull(TestDataLoader.load(null, "Login", "alice").getInputValue("url"));
    }
}
