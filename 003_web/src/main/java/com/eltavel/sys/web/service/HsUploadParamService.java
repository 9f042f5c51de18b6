/*
 * Declares reading upload parameter views by outpatient number and saving a list of parameter
 * DTOs, returning an int.
 */
package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.hsUpload.HsUploadParamSaveDto;
import com.eltavel.sys.api.vo.hsUpload.HsUploadParamVo;

import java.util.List;

public interface HsUploadParamService {
    List<HsUploadParamVo> selectByOutpatientNo(String outpatientNo);

    int saveBatch(List<HsUploadParamSaveDto> paramList);
}
