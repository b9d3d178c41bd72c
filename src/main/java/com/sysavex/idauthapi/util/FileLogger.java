/*
 * Appends timestamped, level-tagged lines to one log file per day, keeping only messages that pass
 * a configured level. The constructor sets up the directory, file prefix, charset and level.
 * error, info and debug each check the level and then call write, which names the file from the
 * current date, locks it and appends the line. Exceptions from write are printed and swallowed by
 * those three methods, so a logging failure does not reach the caller.
 */
package com.sysavex.idauthapi.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {
    /**
     * A message is written when its number is at or below logLevel, with ERROR 1, INFO 2 and DEBUG
     * 3. So level INFO keeps error and info messages but drops debug ones.
     */
    private final String LOG_ERROR = "ERROR";
    private final int logERROR = 1;

    private final String LOG_INFO = "INFO";
    private final int logINFO = 2; // INFO

    private final String LOG_DEBUG = "DEBUG";
    private final int logDEBUG = 3; // DEBUG
    
    /**
     * Number of lock attempts per message, and the wait in milliseconds between attempts.
     */
    private final int writeRetry = 10;
    private final int sleepTime = 100; // 0.1sec
    
    private int logLevel = logINFO;

    /**
     * An empty logPath leaves the file name relative to the working directory.
     */
    private String logPath = "";
    private String filePrefix = "";
    private String encodeType = "EUC-KR";
    
    public FileLogger(String logPath, String logLevel, String filePrefix, String encodeType) throws Exception {
    	
    	if(logPath != null && !logPath.equals("")){
    		this.logPath = logPath;
    	}
    	
    	if( filePrefix != null && !filePrefix.equals("")){
    		// A prefix "auth" yields file names of the form auth_ followed by the yyyyMMdd date
    		// and ".log".
    		this.filePrefix = new StringBuffer(filePrefix).append("_").toString();
    	}
    	
    	if( encodeType != null && !encodeType.equals(""))
    		this.encodeType = encodeType;

    	
    	// Blank or unrecognised level text falls back to INFO.
    	if(logLevel == null || logLevel.trim().length() < 1){
    		this.logLevel = logINFO;
    	}else{
    		if( logLevel.equalsIgnoreCase(LOG_ERROR) ) {
    			this.logLevel = logERROR;
    		}else if(logLevel.equalsIgnoreCase(LOG_DEBUG)){
    			this.logLevel = logDEBUG;
    		}else
    			this.logLevel = logINFO;
    	}
    	
    	if( !this.logPath.equals("") ) {
	        File f = new File(this.logPath);
	        if(!f.exists())
			{
				// mkdir creates only the last directory, so a path whose parent does not exist
				// fails here with an IOException.
				boolean res = f.mkdir();
				if( res == false ) {
				    throw new IOException(new StringBuffer("[ERROR]Fail to create directory. (").append(this.logPath).append(")").toString());		
				}
			}
	        
	        // Adds a trailing separator when one is missing, so the file name can be appended
	        // directly.
	        String lastPath = this.logPath.substring(this.logPath.length()-1);
	        if(lastPath.equals("/") == false && lastPath.equals("\\") == false)
	        	this.logPath = new StringBuffer(this.logPath).append("/").toString();
    	}
    	
    }

    public void error(String log) {
	if (this.logERROR <= this.logLevel) {
	    try {
		write(log, this.LOG_ERROR);
	    } catch (Exception e) {
		// continue processing despite exception
		e.printStackTrace();
	    }
	}
    }

    public void info(String log) {
	if (this.logINFO <= this.logLevel) {
	    try {
		write(log, this.LOG_INFO);
	    } catch (Exception e) {
		// continue processing despite exception
		e.printStackTrace();
	    }
	}
    }

    public void debug(String log) {
	if (this.logDEBUG <= this.logLevel) {
	    try {
		write(log, this.LOG_DEBUG);
	    } catch (Exception e) {
		// continue processing despite exception
		e.printStackTrace();
	    }
	}
    }

    /**
     * Produces a line such as [yyyy-MM-dd HH:mm:ss][INFO][message] ending in a newline, encoded in
     * the configured charset. It appends the line to the file named after the current yyyyMMdd
     * date.
     */
    private void write(String log, String logLevel) throws Exception {
		String today = (new SimpleDateFormat("yyyyMMdd")).format(new Date());
		String filename = new StringBuffer(filePrefix).append(today).append(".log").toString();
		String prefixLog = new StringBuffer("[").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).append("][").append(logLevel).append("][").toString();
		
		FileOutputStream fos = new FileOutputStream(new StringBuffer(logPath).append(filename).toString(), true);
		
		boolean writeFlag = false;
		int retryCnt = 1;
		try {
		    while( !writeFlag && (retryCnt <= this.writeRetry)){
				try {
				    // lock() blocks while another process holds the lock.
				    // OverlappingFileLockException means this JVM already holds a lock on the
				    // file, so the loop sleeps and retries. After ten such failures the message is
				    // dropped without any exception.
				    FileLock lock = fos.getChannel().lock();
				    try {
					String str = new StringBuffer(prefixLog).append(log).append("]\n").toString();
					fos.write(str.getBytes(this.encodeType));
					writeFlag = true;
				    } finally {
				    	lock.release();
				    }
				} catch (OverlappingFileLockException ofle) {
				    /* 0.1sec 대기 */
				    try {
						Thread.sleep(this.sleepTime);
				    } catch (InterruptedException ie) {
				    	throw new InterruptedException("[WARNNING]Interruped waiting for a file lock.");
				    }
				}
				retryCnt++;
		    }	
		} catch (IOException e) {
		    throw new IOException(new StringBuffer("[WARNNING]Fail to lock file. (").append(this.logPath).append(filename).append(")").toString());
		} finally {
	    	fos.close();
		}
    }
}
