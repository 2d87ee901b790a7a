/*
 * Holds a single driver id field with no methods.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.dao;

public class GBank {
	int driverId;
}
