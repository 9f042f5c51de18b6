/*
 * Declares a bulk import of PatientEntity records whose outcome comes back as a ResponseData.
 */
package com.eltavel.sys.web.service;

import com.eltavel.sys.api.model.PatientEntity;
import com.eltavel.sys.api.util.ResponseData;

import java.util.List;

public interface PatientService {

    ResponseData insertImport(List<PatientEntity> patientList);
}
