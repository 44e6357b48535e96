/*
 * Declares an empty abstract class with no fields, constructors or methods to inherit.
 */
package com.dy120.module.prescription.page;

public abstract class PrescriptionPage {
}
