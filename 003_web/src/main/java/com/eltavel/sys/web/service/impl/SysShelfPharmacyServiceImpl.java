/*
 * Shelf-pharmacy service with two independent parts: a paged query delegated to the mapper, and a
 * print action that records each print request as a new row in the print table. The two methods
 * use separate mappers and share no state.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.shelf.SysShelfPharmacyDto;
import com.eltavel.sys.api.model.SysShelfPharmacyPrintEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.vo.shelf.SysShelfPharmacyVo;
import com.eltavel.sys.data.repository.SysShelfPharmacyMapper;
import com.eltavel.sys.data.repository.SysShelfPharmacyPrintMapper;
import com.eltavel.sys.web.service.SysShelfPharmacyService;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysShelfPharmacyServiceImpl implements SysShelfPharmacyService {

    @Resource
    private SysShelfPharmacyMapper sysShelfPharmacyMapper;

    @Autowired
    private SysShelfPharmacyPrintMapper sysShelfPharmacyPrintMapper;


    @Override
    public IPage<SysShelfPharmacyVo> sysShelfPharmacySelect(SysShelfPharmacyDto dto) {
        // current and size come straight from the DTO, and the mapper's custom select fills the
        // page.
        Page<SysShelfPharmacyVo> page = new Page<>(dto.getCurrent(),dto.getSize());
        IPage<SysShelfPharmacyVo> list = sysShelfPharmacyMapper.sysShelfPharmacySelect(page,dto);
        return list;
    }

    @Override
    public void sysShelfPharmacyPrint(SysShelfPharmacyDto dto) {
        SysShelfPharmacyPrintEntity printEntity = BeanUtil.copy(dto, SysShelfPharmacyPrintEntity.class);
        // The DTO's id is stored as shelfPharmacyId, which links the print record to the
        // shelf-pharmacy row it was printed from.
        printEntity.setShelfPharmacyId(dto.getId());
        printEntity.setInventoryId(dto.getInventoryId());
        sysShelfPharmacyPrintMapper.insert(printEntity);
    }


}
