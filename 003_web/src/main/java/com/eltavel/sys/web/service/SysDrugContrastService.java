/*
 * Contract for contrast work between local drugs or charge items and Hs info entries; it does not
 * extend IService. Most methods return a ResponseData envelope. They cover lookups by code, paged
 * queries, file upload, import and export of contrasts, batch contrast and edits of Hs entries.
 */
package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.drug.contrast.HsItemCodeDto;
import com.eltavel.sys.api.dto.drug.contrast.SysHsDrugDto;
import com.eltavel.sys.api.model.SysChargeItemHsInfoEntity;
import com.eltavel.sys.api.model.SysHsInfoEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.util.PageResult;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysHsContrastExportVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

public interface SysDrugContrastService {
    /**
     * Plural form of hsItemInfoByCode: it takes a list of code dtos, while the single form takes a
     * String. Both forms also take a type value.
     */
    ResponseData<List<SysHsInfoEntity>> hsItemInfoByCodes(List<HsItemCodeDto> drugCodes, Integer type);

    ResponseData<List<SysHsInfoEntity>> hsItemInfoByCode(String drugCodes, Integer type);

    ResponseData<PageResult<SysHsInfoEntity>> hsDrugInfo(SysHsDrugDto dto);

    /**
     * Takes an uploaded multipart file and returns a String payload inside the envelope.
     */
    ResponseData<String> hsDrugBatchUpload(MultipartFile file);

    /**
     * Takes a list of strings together with the Hs code and name, a system code and the creator
     * id, and returns raw ResponseData.
     */
    ResponseData uploadDrugContrast(List<String> list, Integer type, String hsDrugCode, String hsDrugName, Integer systemCode, String createId);

    ResponseData queryDrugContrast(SysHsDrugDto file);

    /**
     * Writes to the servlet response instead of returning ResponseData.
     */
    void downloadContrast(String contrastName, String templateName, Integer type, HttpServletResponse response);

    ResponseData<List<SysHsInfoEntity>> queryMedicalInsuranceDrugRemark(String hsDrugCode, Integer systemCode);

    /**
     * Imports already parsed SysHsContrastExportVo rows rather than a file.
     */
    ResponseData importContrast(String contrastName, List<SysHsContrastExportVo> sysHsDrugExportVos, Integer systemCode);

    ResponseData batchContrast(List<SysDrugEntity> sysDrugEntityList);

    ResponseData<SysHsInfoEntity> hsDrugInfoDetail(Integer hsDrugId, Integer hsSystemId);

    ResponseData<SysHsInfoEntity> insertHsDrug(SysHsInfoEntity sysDrugInfo);

    /**
     * Void, like downloadContrast, and takes only a user id.
     */
    void generateHsItem(Integer userId);
    ResponseData<PageResult<SysChargeItemHsInfoEntity>> hsChargeInfo(SysHsDrugDto dto);

    ResponseData updateHsDrugInfo(SysHsInfoEntity hsdrugInfo);

    /**
     * Deletion goes by item code and a system code type, not by numeric id.
     */
    ResponseData delHsItemInfoById(String itemCode, Integer systemCodeType);
}
