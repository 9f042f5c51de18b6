/*
 * Feign client for "outpatient-service" that reads prescriptions, ready-visit lists and admission
 * details, and pushes patient imports. Every mapping is resolved under the outpatient-service
 * prefix, and most replies come back wrapped in ResponseData.
 */
package com.eltavel.sys.web.fegin;

import com.eltavel.sys.api.dto.AdmissionEntity;
import com.eltavel.sys.api.dto.OutPrescriptionDto;
import com.eltavel.sys.api.dto.OutQueryReadyVisitDto;
import com.eltavel.sys.api.model.PatientEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.QueryReadyVisitVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "outpatient-service", path = "outpatient-service")
public interface OutServiceFeign {

    /**
     * No method is given, so Spring Cloud OpenFeign's contract sends this as a GET with no body.
     */
    @RequestMapping( value = "/wechat/stat/i/tt")
    ResponseData iTT();

    //查询处方信息
    @PostMapping( value = "/outPrescription/v1/select")
    ResponseData queryPrescriptionSelect(@RequestBody OutPrescriptionDto request);

    //查询处方信息
    @PostMapping( value = "/outPrescription/v1/select/byno")
    ResponseData selectByNo(OutPrescriptionDto request);

    /**
     * Unlike the other calls, the reply is decoded straight into a list, so the remote endpoint
     * must answer with a bare JSON array.
     */
    @PostMapping("/admission/selectReadyVisitList")
    List<QueryReadyVisitVo> selectReadyVisitList(@RequestBody OutQueryReadyVisitDto queryReadyVisitDto);

    /**
     * The generic type lets the admission payload be decoded into AdmissionEntity instead of being
     * left untyped.
     */
    @PostMapping("/admission/queryAdmissionByOutpatient")
    ResponseData<AdmissionEntity> queryAdmissionByOutpatient(@RequestBody AdmissionEntity admission);

    @PostMapping("/patient/importPatient")
    ResponseData importPatient(@RequestBody List<PatientEntity> request);

}
