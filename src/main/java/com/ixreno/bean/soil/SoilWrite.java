/*
 * Declares SoilWrite, an empty class with no fields or methods.
 */
package com.ixreno.bean.soil;

public class SoilWrite {
}
