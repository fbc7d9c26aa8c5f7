package uk.quademex.excel.reader;

import java.io.File;

import uk.quademex.properties.ExecutionContext;

/**
 * Loads test data from a comma-separated list of workbooks in the directory named by Data.Dir
 * 
 */
public final class TestDataLoader
{
    private TestDataLoader()
    {
    }

    /**
     * A name without an extension gets .xlsx; a workbook that does not exist is passed over.
     */
    public static TestData load(final String dataSources, final String sheetName, final String iterationName)
    {
        final TestData testData = new ExcelTestData();
        if (dataSources == null)
        {
            return testData;
        }
        final String dataDir = ExecutionContext.getInstance().getConfigData().getProperty("Data", "Dir");
        for (final String dataSource : dataSources.split(","))
        {
            final String fileName = dataSource.trim();
            final File file = new File(dataDir, fileName.contains(".") ? fileName : fileName + ".xlsx");
            if (file.exists())
            {
                final TestData fileTestData = new ExcelTestData();
                fileTestData.load(file, sheetName, iterationName);
                testData.add(fileTestData);
            }
        }
        return testData;
    }
}
