/*
 * Turns a data access failure into an unchecked exception that keeps the underlying cause.
 */
package cn.jalbenex.dao.exception;

/**
 * Unchecked failure of a data access call; keeps the original exception as its cause.
 */
public class DBException extends RuntimeException {

	public DBException(String message, Throwable cause) {
		super(message, cause);
	}

}
