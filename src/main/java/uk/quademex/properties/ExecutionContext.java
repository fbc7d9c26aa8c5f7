/*
 * Holds the one shared context, built when the class loads: it reads config.properties from the
 * class path root into a ConfigData, and keeps a slot for the current test's data. A read failure
 * is rethrown as UncheckedIOException, which inside this static initialisation surfaces as
 * ExceptionInInitializerError.
 */
package uk.quademex.properties;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import uk.quademex.excel.reader.TestData;

/**
 * The one shared context: the configuration from config.properties on the class path, and the
 * current test's data
 * 
 */
public final class ExecutionContext
{
    private static final ExecutionContext INSTANCE = new ExecutionContext();

    private final ConfigData              configData;

    /**
     * Stays null until setTestData is called; getTestData returns whatever was set last.
     */
    private TestData                      testData;

    private ExecutionContext()
    {
        final Properties properties = new Properties();
        try (final InputStream stream = ExecutionContext.class.getResourceAsStream("/config.properties"))
        {
            // A missing resource is not an error: the properties stay empty, so every lookup then
            // returns null.
            if (stream != null)
            {
                properties.load(stream);
            }
        }
        catch (final IOException e)
        {
            throw new UncheckedIOException(e);
        }
        configData = new ConfigData(properties);
    }

    public static ExecutionContext getInstance()
    {
        return INSTANCE;
    }

    public ConfigData getConfigData()
    {
        return configData;
    }

    public TestData getTestData()
    {
        return testData;
    }

    public void setTestData(final TestData testData)
    {
        this.testData = testData;
    }
}
