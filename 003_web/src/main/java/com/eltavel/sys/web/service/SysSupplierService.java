/*
 * Supplier service with separate DTOs for save, update and filter, returning SysSupplierVo pages.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.suppiler.SysSupplierDto;
import com.eltavel.sys.api.dto.suppiler.SysSupplierSaveDto;
import com.eltavel.sys.api.dto.suppiler.SysSupplierUpdateDto;
import com.eltavel.sys.api.vo.SysSupplierVo;

/**
 * Reads take a caller-built MyBatis-Plus Page beside the filter, while delete takes a whole String
 * id array in one call.
 */
public interface SysSupplierService {

    /**
     * 添加供应商
     * @param dto
     */
    void sysSupplierSave(SysSupplierSaveDto dto);

    /**
     * 查询供应商
     * @param dto
     * @return
     */
    IPage<SysSupplierVo> sysSupplierSelect(Page page, SysSupplierDto dto);


    /**
     * 编辑供应商
     * @param dto
     */
    void sysSupplierUpdate(SysSupplierUpdateDto dto);

    /**
     * 删除供应商
     * @param ids
     */
    void sysSupplierDelete(String[] ids);

}
