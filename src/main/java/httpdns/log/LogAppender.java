package httpdns.log;

/**
 * One output of the HTTPDNS log; LogcatBridge prints each message once per registered appender.
 */
public class LogAppender {
}
