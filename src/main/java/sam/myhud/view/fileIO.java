package sam.myhud.view;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import android.os.Environment;

/**
 * This Class keeps the ten comma-separated settings in one text file on external storage.
 * 
 */
public class fileIO
{
	private String[] settings;

	private File settingFile()
	{
		return new File(Environment.getExternalStorageDirectory(), "myhudsettings.txt");
	}

	/**
	 * This method writes the settings line and keeps it as the current fields. 
	 * 
	 */
	public void saveSettingFile(String line)
	{
		// The fields take the new line before the write, so they hold it even when the write
		// fails.
		settings = line.split(",");
		try
		{
			FileWriter writer = new FileWriter(settingFile());
			writer.write(line);
			writer.close();
		}
		catch (IOException e)
		{}
	}

	/**
	 * This method reads the settings file, or takes all zeros when there is none. 
	 * 
	 */
	public void openSettingFile()
	{
		// Ten zero fields are used when the file cannot be opened or read.
		String line = "0,0,0,0,0,0,0,0,0,0";
		try
		{
			BufferedReader reader = new BufferedReader(new FileReader(settingFile()));
			line = reader.readLine();
			reader.close();
		}
		catch (IOException e)
		{}
		settings = line.split(",");
	}

	/**
	 * Call openSettingFile or saveSettingFile first; until then the array is null.
	 */
	public String arraySetings(int i)
	{
		return settings[i];
	}
}
