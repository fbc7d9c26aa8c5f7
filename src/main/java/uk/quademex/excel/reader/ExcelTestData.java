package uk.quademex.excel.reader;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Test data read from one iteration of an Excel sheet. Row 1 names each column's group, Input or
 * Expected (a blank cell keeps the group to its left), row 2 names the keys and each later row is
 * an iteration named in column A
 * 
 */
public class ExcelTestData extends TestData
{
    private final Map<String, String> inputValues     = new LinkedHashMap<String, String>();

    private final Map<String, String> expectedResults = new LinkedHashMap<String, String>();

    /**
     * An unknown or null sheet name reads the first sheet, and an unknown or null iteration name the
     * first iteration.
     */
    @Override
    protected void load(final File file, final String sheetName, final String iterationName)
    {
        filePaths.add(file.getPath());
        try (final Workbook workbook = WorkbookFactory.create(file, null, true))
        {
            final Sheet namedSheet = sheetName == null ? null : workbook.getSheet(sheetName);
            final Sheet sheet = namedSheet == null ? workbook.getSheetAt(0) : namedSheet;
            final DataFormatter formatter = new DataFormatter();
            formatter.setUseCachedValuesForFormulaCells(true);
            Row iteration = sheet.getRow(2);
            for (final Row row : sheet)
            {
                if (row.getRowNum() > 1 && formatter.formatCellValue(row.getCell(0)).equals(iterationName))
                {
                    iteration = row;
                    break;
                }
            }
            final Row groups = sheet.getRow(0);
            final Row keys = sheet.getRow(1);
            Map<String, String> values = inputValues;
            for (int column = 1; column < keys.getLastCellNum(); column++)
            {
                final String group = formatter.formatCellValue(groups.getCell(column));
                if (!group.isEmpty())
                {
                    values = "Expected".equals(group) ? expectedResults : inputValues;
                }
                values.put(formatter.formatCellValue(keys.getCell(column)),
                        formatter.formatCellValue(iteration.getCell(column)));
            }
        }
        catch (final IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String getInputValue(final String key, final String... subkeys)
    {
        return inputValues.get(join(key, subkeys));
    }

    @Override
    public String getExpectedResult(final String key, final String... subkeys)
    {
        return expectedResults.get(join(key, subkeys));
    }

    @Override
    public String[] getInputValueKeys()
    {
        return inputValues.keySet().toArray(new String[0]);
    }

    @Override
    public String[] getExpectedResultKeys()
    {
        return expectedResults.keySet().toArray(new String[0]);
    }

    /**
     * A later value replaces an earlier one of the same key.
     */
    @Override
    public void add(final TestData newTestData)
    {
        super.add(newTestData);
        inputValues.putAll(((ExcelTestData) newTestData).inputValues);
        expectedResults.putAll(((ExcelTestData) newTestData).expectedResults);
    }

    @Override
    public String toString()
    {
        return toString("Input Values", inputValues.toString(), "Expected Results", expectedResults.toString());
    }

    private static String join(final String key, final String... subkeys)
    {
        return subkeys.length == 0 ? key : key + HIERARCHY_SEPARATOR + String.join(HIERARCHY_SEPARATOR, subkeys);
    }
}
