/*
 * Loads a properties file once at construction and returns trimmed values by key. Some getters
 * require a non-empty value, while others accept a blank one.
 */
package com.sysavex.idauthapi.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class LoadProperties {
    private Properties prop;

    public LoadProperties(String filePath) throws Exception {
		
		prop = new Properties();
		
		InputStream is = new FileInputStream(filePath);
		
		try {
			prop.load(is);
		} finally {
			is.close();
		}
    }

    /**
     * Returns the trimmed value, or throws NullPointerException naming the key when that value is
     * empty.
     */
    public String getString(String key) throws Exception{
		String value = prop.getProperty(key).trim();		
	
		if (value == null || value.equals("") || value.length() == 0) 
		    throw new NullPointerException(new StringBuffer("There is no value of ").append(key).toString());
	
		return value;
    }
    
    /**
     * Returns the trimmed value, which may be an empty string.
     */
    public String getStringNull(String key) throws Exception{
		return prop.getProperty(key).trim();
    }

    /**
     * Applies the same emptiness check as getString, then parses the value as an int, so
     * non-numeric text throws NumberFormatException.
     */
    public int getInt(String key) throws Exception{
    	String value = prop.getProperty(key).trim();		
    	
		if (value == null || value.equals("") || value.length() == 0)
		    throw new NullPointerException(new StringBuffer("There is no value of ").append(key).toString());
	
		return Integer.parseInt(value);
    }
    
    /**
     * A key that is absent or blank yields 0 rather than an exception, and a padded value such as
     * " 42 " is trimmed and parsed to 42.
     */
    public int getIntNull(String key) throws Exception{
        String value = prop.getProperty(key);
        if (value != null) value = value.trim();
        
		if (value == null || value.equals("") || value.length() == 0) return 0;
		return Integer.parseInt(value);
    }
}
