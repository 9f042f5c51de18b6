/*
 * Three argument-free void actions with no inputs or results.
 */
package com.eltavel.sys.web.service;

public interface TestService {
    void cancelSingleOut();

    void setDrugClass();

    void associationDrugClass();

}
