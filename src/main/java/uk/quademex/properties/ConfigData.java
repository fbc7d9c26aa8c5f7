package uk.quademex.properties;

import java.util.Properties;

/**
 * Configuration read from properties; the keys of a lookup are joined with "." to name the property
 * 
 */
public class ConfigData
{
    private final Properties properties;

    public ConfigData(final Properties properties)
    {
        this.properties = properties;
    }

    public String getProperty(final String... keys)
    {
        return properties.getProperty(String.join(".", keys));
    }

    public String getStringProperty(final String... keys)
    {
        return getProperty(keys);
    }
}
