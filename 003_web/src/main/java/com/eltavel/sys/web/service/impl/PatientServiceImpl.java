/*
 * Forwards a batch of patient records to a remote import service through a Feign client, and
 * rejects empty input locally.
 */
package com.eltavel.sys.web.service.impl;

import com.eltavel.sys.api.model.PatientEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.fegin.OutServiceFeign;
import com.eltavel.sys.web.service.PatientService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatientServiceImpl implements PatientService {

    private static final Logger log = LoggerFactory.getLogger(PatientServiceImpl.class);

    @Autowired
    OutServiceFeign outServiceFeign;

    @Override
    public ResponseData insertImport(List<PatientEntity> patients) {
        // A null or empty list returns an error response at once, so no remote call is made.
        if (patients ==null || patients.size() == 0){
            return ResponseData.error("必要参数缺失");
        }
        // The remote ResponseData is returned to the caller as it is.
        ResponseData responseData = outServiceFeign.importPatient(patients);
        return responseData;
    }
}
