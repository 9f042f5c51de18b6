/*
 * Imports patient records from an uploaded Excel file in one batch. Rows are read into import VOs
 * and normalised for age and card type. They are then copied into entities, stamped with the
 * caller's tenant, have their birthday reformatted, and are handed to PatientService.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.model.PatientEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.PatientImportVo;
import com.eltavel.sys.api.vo.PatientListener;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.PatientService;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 患者档案相关
 */
@RestController
@RequestMapping("/patient")
public class PatientController {

    private static final Logger log = LoggerFactory.getLogger(PatientController.class);

    @Autowired
    private PatientService patientService;

    @Autowired
    private CommonRequest commonRequest;

    @PostMapping("/importPatientExcel")
    @ApiOperation(value = "导入患者档案", httpMethod = "GET", notes = "导入患者档案")
    public ResponseData importPatientExcel(@RequestParam("file") MultipartFile file) throws IOException {
        // The tenant is read once from the current request and applied to every row.
        Integer tenant = commonRequest.getTenant();
        List<PatientImportVo> importVos = EasyExcelUtil.importExcel(file, new PatientImportVo(), new PatientListener());
        importVos.forEach(item -> {
            String ageStr = item.getAgeStr();
            try {
                // A non-numeric or missing age is logged and skipped, leaving age unset on that
                // row, so one bad cell does not abort the import.
                item.setAge(Integer.parseInt(ageStr));
            } catch (NumberFormatException e) {
                log.warn("invalid age value: {}", ageStr);
            }
            // Every imported row gets the same card type code, whatever the sheet contains.
            item.setCardType("01");
        });
        List<PatientEntity> patientList = BeanUtil.copyList(importVos, PatientEntity.class);
        patientList.forEach(item -> {
            item.setTenantId(tenant);
            if (item.getBirthday() != null) {
                // Dotted dates become dashed, so yyyy.MM.dd turns into yyyy-MM-dd. Rows without a
                // birthday stay null.
                item.setBirthday(item.getBirthday().replace(".", "-"));
            }
        });
        // The service's ResponseData is returned as the endpoint result unchanged.
        return patientService.insertImport(patientList);
    }

}
