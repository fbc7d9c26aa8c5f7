/*
 * Base class for JUnit 4 tests that take their data from sources named in the configuration.
 * Before each test, baseTestSetup loads three sets of data: the common sources, a source named
 * after the concrete class's simple name, and that class's own specific sources. It merges the
 * later two into the first and stores the result in the shared ExecutionContext singleton. The key
 * and value given at construction are passed to every load.
 */
import java.io.File;

import org.junit.After;
import org.junit.Before;

import uk.quademex.excel.reader.TestData;
import uk.quademex.excel.reader.TestDataLoader;
import uk.quademex.properties.ConfigData;
import uk.quademex.properties.ExecutionContext;

/**
 * JUnit Base Test to allow data driven test cases with test data from properties and excel files
 * 
 */
public abstract class BaseTest
{
    private static final String FILE_EXT_SEPARATOR = ".";

    protected TestData          testData;

    protected String            key;
    protected String            value;

    protected BaseTest()
    {
        init(null, null);
    }

    protected BaseTest(final String key, final String value)
    {
        init(key, value);
    }

    /**
     * The key and value are kept for the per-test loads. The testData read here is whatever the
     * context already holds, and baseTestSetup replaces it.
     */
    protected void init(final String key, final String value)
    {
        this.key = key;
        this.value = value;

        testData = ExecutionContext.getInstance().getTestData();
    }

    @Before
    public final void baseTestSetup()
    {
        final String commonDataSources = ExecutionContext.getInstance().getConfigData().getStringProperty("Data", "Common");
        testData = TestDataLoader.load(commonDataSources, key, value);

        // The class's simple name, such as "LoginTest", names the data source directly. The same
        // name selects the specific-sources property below.
        testData.add(TestDataLoader.load(this.getClass().getSimpleName(), key, value));

        final String testSpecificDataSources = ExecutionContext.getInstance().getConfigData()
                .getStringProperty("Data", this.getClass().getSimpleName(), "Specific");
        testData.add(TestDataLoader.load(testSpecificDataSources, key, value));

        // The merged data is published only after all three loads, so code that reads the context
        // during the test sees the combined set.
        ExecutionContext.getInstance().setTestData(testData);
    }

    @After
    public final void baseTestTearDown()
    {

    }

    public String getTestDataFilePath(final String fileName)
    {
        final ConfigData configData = ExecutionContext.getInstance().getConfigData();
        final String testDataDir = configData.getProperty("Data", "Dir");
        // The directory and file name are joined with the platform separator, so a directory
        // "data" and "a.xls" give "data/a.xls" on Unix.
        return testDataDir + File.separator + fileName;
    }
}
