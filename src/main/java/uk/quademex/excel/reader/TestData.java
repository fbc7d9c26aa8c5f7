/*
 * Abstract holder for one iteration's input values and expected results, which subclasses fill
 * from a sheet of a file. Subclasses supply lookups by a key and optional subkeys that return
 * strings. The final typed getters parse those strings with the standard wrapper parsers. The
 * class also records the paths of its source files: add appends another instance's paths, and
 * toString lists them ahead of caller-formatted values.
 */
package uk.quademex.excel.reader;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Captures the test data for an iteration. Used to hold the inputs and the expected results
 * 
 */
public abstract class TestData
{
    protected static final String HIERARCHY_SEPARATOR = ".";

    /**
     * Source paths are kept in the order they were added. Duplicates are not removed.
     */
    protected List<String>        filePaths           = new LinkedList<String>();

    protected abstract void load(File file, String sheetName, String iterationName);

    /**
     * The subkeys may be empty, leaving the key alone to select the value.
     */
    public abstract String getInputValue(String key, String... subkeys);

    public abstract String getExpectedResult(String key, String... subkeys);

    public abstract String[] getInputValueKeys();

    public abstract String[] getExpectedResultKeys();

    /**
     * This never throws: "TRUE" gives true, while "yes", an empty string or null all give false.
     */
    public final boolean getBooleanExpectedResult(final String key, final String... subkeys)
    {
        return Boolean.parseBoolean(getExpectedResult(key, subkeys));
    }

    /**
     * The value must fit in -128 to 127. For example, "200" throws NumberFormatException.
     */
    public final byte getByteExpectedResult(final String key, final String... subkeys)
    {
        return Byte.parseByte(getExpectedResult(key, subkeys));
    }

    /**
     * Surrounding whitespace is trimmed and exponents are accepted, so " 1e3" gives 1000.0. A null
     * value throws NullPointerException.
     */
    public final double getDoubleExpectedResult(final String key, final String... subkeys)
    {
        return Double.parseDouble(getExpectedResult(key, subkeys));
    }

    public final float getFloatExpectedResult(final String key, final String... subkeys)
    {
        return Float.parseFloat(getExpectedResult(key, subkeys));
    }

    /**
     * Whitespace is not trimmed here, so " 42" throws NumberFormatException, as does null.
     */
    public final int getIntExpectedResult(final String key, final String... subkeys)
    {
        return Integer.parseInt(getExpectedResult(key, subkeys));
    }

    public final long getLongExpectedResult(final String key, final String... subkeys)
    {
        return Long.parseLong(getExpectedResult(key, subkeys));
    }

    public final short getShortExpectedResult(final String key, final String... subkeys)
    {
        return Short.parseShort(getExpectedResult(key, subkeys));
    }

    /**
     * The input getters follow the same parsing rules as the matching expected-result getters
     * above.
     */
    public final boolean getBooleanInputValue(final String key, final String... subkeys)
    {
        return Boolean.parseBoolean(getInputValue(key, subkeys));
    }

    public final byte getByteInputValue(final String key, final String... subkeys)
    {
        return Byte.parseByte(getInputValue(key, subkeys));
    }

    public final double getDoubleInputValue(final String key, final String... subkeys)
    {
        return Double.parseDouble(getInputValue(key, subkeys));
    }

    public final float getFloatInputValue(final String key, final String... subkeys)
    {
        return Float.parseFloat(getInputValue(key, subkeys));
    }

    public final int getIntInputValue(final String key, final String... subkeys)
    {
        return Integer.parseInt(getInputValue(key, subkeys));
    }

    public final long getLongInputValue(final String key, final String... subkeys)
    {
        return Long.parseLong(getInputValue(key, subkeys));
    }

    public final short getShortInputValue(final String key, final String... subkeys)
    {
        return Short.parseShort(getInputValue(key, subkeys));
    }

    /**
     * The output has a "Test Data Files" line, then the path list printed as [a, b], then each
     * label followed by its values. Each part sits on its own line, with no trailing newline.
     */
    public String toString(final String inputValuesLabel, final String inputValues, final String expectedResultsLabel,
            final String expectedValues)
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("Test Data Files");
        buffer.append('\n');
        buffer.append(filePaths);
        buffer.append('\n');
        buffer.append(inputValuesLabel);
        buffer.append('\n');
        buffer.append(inputValues);
        buffer.append('\n');
        buffer.append(expectedResultsLabel);
        buffer.append('\n');
        buffer.append(expectedValues);
        return buffer.toString();
    }

    /**
     * This base version merges only the other instance's file paths, appending them after the
     * existing ones. Because the method is not final, subclasses can override it to merge values
     * as well.
     */
    public void add(final TestData newTestData)
    {
        filePaths.addAll(newTestData.filePaths);
    }
}
