/*
 * Declares one paged query mapping an HsUploadLogDto filter to an IPage of HsUploadLogVo rows.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.eltavel.sys.api.dto.HsUploadLogDto;
import com.eltavel.sys.api.vo.HsUploadLogVo;

public interface HsUploadLogService {

    IPage<HsUploadLogVo> hsUploadLogSelect(HsUploadLogDto dto);

}
