package com.brirarex.util;

import java.util.Date;

/**
 * Helper for the values handed to the database
 */
public class DBHelper {

	/**
	 * This method used to turn a date into the same day as a java.sql.Date, null for null
	 */
	public static java.sql.Date toSQLDate(Date date) {
		if (date == null)
			return null;
		// Copies the milliseconds, so later changes to date never reach the result.
		return new java.sql.Date(date.getTime());
	}
}
