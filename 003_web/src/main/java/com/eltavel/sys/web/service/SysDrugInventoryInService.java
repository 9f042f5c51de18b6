/*
 * Service contract for drug stock-in orders on MyBatis-Plus CRUD. It offers a paged query, removal
 * by String ids and two imports from multipart files.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryInDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInEntity;
import com.eltavel.sys.api.vo.drug.SysDrugVo;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 药品入库订单表 服务类
 * </p>
 *
 */
public interface SysDrugInventoryInService extends IService<SysDrugInventoryInEntity> {
    IPage<SysDrugInventoryInEntity> pageList(Page<SysDrugInventoryInEntity> page, SysDrugInventoryInDto dto);
    Boolean removeDrugInventoryIn(String[] ids);

    /**
     * The only method here that declares throws Exception, so callers must handle a checked
     * exception; it returns drug view objects.
     */
    List<SysDrugVo> sysDrugInventoryInImport(MultipartFile file) throws Exception;

    /**
     * Void import that takes the hospital id, system id and account explicitly alongside the file.
     */
    void importDrugInventoryExcel(MultipartFile file,Integer hospitalId,Integer systemId,String account);
}
