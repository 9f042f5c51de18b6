/*
 * Shelf-to-pharmacy service with a paged SysShelfPharmacyVo read and a print action, both taking
 * the same DTO.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.eltavel.sys.api.dto.shelf.SysShelfPharmacyDto;
import com.eltavel.sys.api.vo.shelf.SysShelfPharmacyVo;

public interface SysShelfPharmacyService {

    IPage<SysShelfPharmacyVo> sysShelfPharmacySelect(SysShelfPharmacyDto dto);

    void sysShelfPharmacyPrint(SysShelfPharmacyDto dto);

}
