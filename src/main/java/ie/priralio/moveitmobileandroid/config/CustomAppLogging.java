package ie.priralio.moveitmobileandroid.config;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;
import ch.qos.logback.core.util.StatusPrinter;

import com.rollbar.android.Rollbar;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Custom logging class that sets up the logger on the first initLogger() call
 * 
 *
 */
public class CustomAppLogging {

	private static Logger LOG;
	
	private static Date verboseDate;
	private static Date verboseWithThrowableDate;
	private static Date debugDate;
	private static Date debugWithThrowableDate;
	private static Date infoDate;
	private static Date infoWithThrowableDate;
	private static Date warningDate;
	private static Date warningWithThrowableDate;
	private static Date warningThrowableDate;
	private static Date errorDate;
	private static Date errorWithExceptionDate;
	private static Date errorWithThrowableDate;

	/**
	 * Init logger
     *
     *
	 */
	private static synchronized void initLogger(final String tag) {

        // Only the first call configures logback. reset() drops any configuration loaded before
        // that. Later calls just switch LOG to the logger named by the tag.
        if(CustomAppLogging.LOG == null) {
            final LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
            loggerContext.reset();

            // setup FileAppender
            final RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<>();
            rollingFileAppender.setAppend(true);
            rollingFileAppender.setContext(loggerContext);

            // OPTIONAL: Set an active log file (separate from the rollover files).
            // If rollingPolicy.fileNamePattern already set, you don't need this.
            rollingFileAppender.setFile(AndroidPhoneProperties.LOGGING_FOLDER_LOCATION + "/" + "log" + ".txt");

            // set up the triggering policy
            // Roll file based on a fixed size.
            final SizeBasedTriggeringPolicy<ILoggingEvent> triggeringPolicy = new SizeBasedTriggeringPolicy<>();
            // When the active log.txt passes 5MB it is rolled into an archive.
            triggeringPolicy.setMaxFileSize("5MB");
            rollingFileAppender.setTriggeringPolicy(triggeringPolicy);

            // set up the rolling policy
            final FixedWindowRollingPolicy rollingPolicy = new FixedWindowRollingPolicy();
            // The ".zip" suffix makes logback compress each rolled file. Indexes 1 to 6 give
            // log.1.txt.zip to log.6.txt.zip, and at most six archives plus the active file are
            // kept.
            rollingPolicy.setFileNamePattern(AndroidPhoneProperties.LOGGING_FOLDER_LOCATION + "/" + "log" + ".%i.txt.zip");
            // Min index sets the starting point for where the first rollover filename will start.
            // If non-zero, set to 1 so first file is .1.txt.
            rollingPolicy.setMinIndex(1);
            // only keep the current log and the last 6 backups.  When new backup is starting up, it deletes the oldest backup
            rollingPolicy.setMaxIndex(6);
            // The policy needs its parent appender before start(), because it takes the active
            // file name from it. It must also be started before the appender starts.
            rollingPolicy.setParent(rollingFileAppender);
            rollingPolicy.setContext(loggerContext);
            // Now that you've set all the required properties, call start()
            rollingPolicy.start();
            rollingFileAppender.setRollingPolicy(rollingPolicy);

            // setup the File rolling appender encoder
            final PatternLayoutEncoder encoder = new PatternLayoutEncoder();
            // The logger name is shortened to at most 35 characters. Date, thread and level marker
            // are part of each message text, not of the pattern.
            encoder.setPattern ("%logger{35} - %msg%n");
            encoder.setContext(loggerContext);

            // OPTIONAL: Start the Encoder
            encoder.start();

            rollingFileAppender.setEncoder(encoder);
            // The encoder and rolling policy must already be started here, or the appender refuses
            // to start.
            rollingFileAppender.start();

            // Add the appender to the root log.
            ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
            // Level.ALL lets debug calls reach the file as well.
            rootLogger.setLevel(Level.ALL);
            rootLogger.addAppender(rollingFileAppender);

            // Print the logger status to make sure everything is loaded correctly
            StatusPrinter.print(loggerContext);
            // Both branches end the same way, so LOG always names the logger of the most recent
            // caller's tag.
            CustomAppLogging.LOG  = LoggerFactory.getLogger(tag);
        } else {
            CustomAppLogging.LOG  = LoggerFactory.getLogger(tag);
        }
	}

	/**
	 * Log a verbose log message
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void v(final String tag, final String msg){

		initLogger(tag);

        verboseDate=new Date();
        // Verbose messages are written at info level with a _DEBUG_ marker. The tag and msg are
        // joined with no separator.
        CustomAppLogging.LOG.info(verboseDate + " " + Thread.currentThread().getName() + " _DEBUG_ " + tag + msg);
	}
	
	/**
	 * Log a verbose log message
	 * 
	 * @param tag
	 * @param msg
	 * @param e
	 */
	public static void v(final String tag, final String msg,final Throwable e){
		
		initLogger(tag);
		
		final String lineSeparator = System.getProperty("line.separator");

		// Only the throwable's message is logged, not its stack trace, so a throwable without a
		// message logs "null".
		final String message = e.getMessage(); 
		verboseWithThrowableDate=new Date();
        CustomAppLogging.LOG.info(verboseWithThrowableDate + " " + Thread.currentThread().getName() + " _DEBUG_ " + tag + msg + lineSeparator + message);

	}

	/**
	 * Log a debug log message
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void d(final String tag, final String msg){
		
		initLogger(tag);

        debugDate=new Date();
        CustomAppLogging.LOG.debug(debugDate + " " + Thread.currentThread().getName() + " _DEBUG_ " + tag + msg);
	}

	/**
	 * Log a debug log message
	 * 
	 * @param tag
	 * @param msg
	 * @param e
	 */
	public static void d(final String tag, final String msg,final Throwable e){
		
		initLogger(tag);
		
		final String lineSeparator = System.getProperty("line.separator");

		final String message = e.getMessage(); 
		debugWithThrowableDate=new Date();
        CustomAppLogging.LOG.debug(debugWithThrowableDate + " " + Thread.currentThread().getName() + " _DEBUG_ " + tag + msg + lineSeparator + message);
	}

	/**
	 * Log a info log message
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void i(final String tag, final String msg)
	{	
		initLogger(tag);

        infoDate=new Date();
        CustomAppLogging.LOG.info(infoDate + " " + Thread.currentThread().getName() + " _INFO_ " + tag + msg);

    }

	/**
	 * Log a info log message
	 * 
	 * @param tag
	 * @param msg
	 * @param e
	 */
	public static void i(final String tag, final String msg,final Throwable e)
	{	
		initLogger(tag);
		
		final String lineSeparator = System.getProperty("line.separator");

		final String message = e.getMessage(); 
		infoWithThrowableDate=new Date();
        CustomAppLogging.LOG.info(infoWithThrowableDate + " " + Thread.currentThread().getName() + " _INFO_ " + tag + msg + lineSeparator + message);
	}

	/**
	 * Log a warning log message
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void w(final String tag,final String msg)
	{	
		initLogger(tag);

        warningDate=new Date();
        // Warnings are written at info level, so the _WARNING_ marker is the only thing that sets
        // them apart.
        CustomAppLogging.LOG.info(warningDate + " " + Thread.currentThread().getName() + " _WARNING_ " + tag + msg);

    }

	/**
	 * Log a warning log message
	 * 
	 * @param tag
	 * @param msg
	 * @param e
	 */
	public static void w(final String tag,final String msg,final Throwable e)
	{
		initLogger(tag);
		
		final String lineSeparator = System.getProperty("line.separator");

		final String message = e.getMessage(); 
		warningWithThrowableDate=new Date();
        CustomAppLogging.LOG.info(warningWithThrowableDate + " " + Thread.currentThread().getName() + " _WARNING_ " + tag + msg + lineSeparator + message);

    }

	/**
	 * Log a warning log message
	 * 
	 * @param tag
	 * @param e
	 */
	public static void w(final String tag, final Throwable e)
	{
		initLogger(tag);

		final String lineSeparator = System.getProperty("line.separator");

		final String message = e.getMessage(); 
		warningThrowableDate=new Date();
        CustomAppLogging.LOG.info(warningThrowableDate + " " + Thread.currentThread().getName() + " _WARNING_ " + tag + lineSeparator + message);

    }

	/**
	 * Log a error log message
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void e(final String tag, final String msg)
	{
		initLogger(tag);

        errorDate = new Date();
        CustomAppLogging.LOG.error(errorDate + " " + Thread.currentThread().getName() + " _EXCEPTION_ " + tag + msg);
        // Every error is also sent to Rollbar, built as a new Exception that carries just the tag
        // and msg.
        Rollbar.reportException(new Exception("tag["+tag +"] msg["+msg+"]"));
	}

	/**
	 * Log a error log message
	 * 
	 * @param tag
	 * @param msg
	 * @param e
	 */
	public static void e(final String tag, final String msg,final Exception e)
	{	
		initLogger(tag);
		
		final String message = e.getLocalizedMessage(); 
		errorWithExceptionDate=new Date();
        CustomAppLogging.LOG.error(errorWithExceptionDate + " " + Thread.currentThread().getName() + " _EXCEPTION_ " + tag + msg + message);
        // Exception arguments resolve to this overload at compile time. It sends the original
        // exception to Rollbar at "critical" level, so its own stack trace is kept.
        Rollbar.reportException(e, "critical", "tag["+tag +"] msg["+msg+"]");
		
	}

	/**
	 * Log a error log message
	 * 
	 * @param tag
	 * @param msg
	 * @param e
	 */
	public static void e(final String tag, final String msg,final Throwable e)
	{	
		initLogger(tag);
		
		final String lineSeparator = System.getProperty("line.separator");
		
		final String message = e.getMessage(); 
		errorWithThrowableDate=new Date();
        CustomAppLogging.LOG.error(errorWithThrowableDate + " " + Thread.currentThread().getName() + " _EXCEPTION_ " + tag + msg + lineSeparator + message);
        // Non-Exception throwables reach this overload. Only tag and msg go to Rollbar, not the
        // throwable itself.
        Rollbar.reportException(new Exception("tag["+tag +"] msg["+msg+"]"));
		
	}
}
