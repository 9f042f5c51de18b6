/*
 * Declares the drug service on top of MyBatis-Plus IService for SysDrugEntity, so implementations
 * also inherit its generic CRUD and batch methods. The added methods fall into three groups. The
 * first is imports from an uploaded MultipartFile plus an Integer hospital id; every file import
 * except importAndUpdateSpecies declares IOException, which callers must handle. The second is
 * reads that take a SysDrugDto filter, either paged through a Page in and IPage out, or returned
 * as a plain list. The third is writes on both SysDrugEntity rows and separate SysDrugDualEntity
 * rows.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.SysDrugDto;
import com.eltavel.sys.api.dto.drug.SysDrugInDto;
import com.eltavel.sys.api.model.PurchaseOrderEntity;
import com.eltavel.sys.api.model.drug.SysDrugDualEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.util.ResponseData;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 药品
 *
 */
public interface SysDrugService extends IService<SysDrugEntity> {

    /**
     * 初次导入使用
     * @param file
     * @param hospitalId
     */
    void importAndUpdateSpecies(MultipartFile file,Integer hospitalId);

    /**
     * 导入药品图片
     * @param file
     * @param hospitalId
     * @throws IOException
     */
    void importDrugImg(MultipartFile file,Integer hospitalId)throws IOException;
    /**
     * 导入药品对码信息
     * @param file
     * @param hospitalId
     * @throws IOException
     */
    void importDualDrug(MultipartFile file,Integer hospitalId)throws IOException;

    /**
     * 导入快速盘点药品信息
     * @param file
     * @param hospitalId
     * @throws IOException
     */
    void importRapidDrug(MultipartFile file, Integer hospitalId)throws IOException;

    /**
     * 导入快速盘点药品信息
     * @param file
     * @param hospitalId
     * @throws IOException
     */
    void importRapidDrug2(MultipartFile file, Integer hospitalId)throws IOException;

    /**
     * 导入医院硬件提供的药品相关信息
     * @param drugList
     * @throws IOException
     */
    void importDeviceDrug(List<SysDrugEntity> drugList)throws IOException;

    /**
     * 复制基础数据中的药品信息到对码表
     * @param hospitalId
     * @throws IOException
     */
    void copyDrugToDual(String hospitalId)throws IOException;

    /**
     * 处理重复对码数据
     */
    void delSimpleByDual();
    /**
     * 初次导入使用(针对药品对码数据更新)
     * @param file
     */
    void importUpdateDualDrug(MultipartFile file,Integer hospitalId)throws IOException;
    /**
     * 盘点入库
     * @param drugInDto
     */
    void drugInventory(SysDrugInDto drugInDto);


    /**
     * The Page is a raw type; the returned IPage carries the requested page of SysDrugEntity
     * records together with the MyBatis-Plus paging totals.
     */
    IPage<SysDrugEntity> pageList(Page page, SysDrugDto drugDto);

    IPage<SysDrugEntity> pageListByCustom(Page page, SysDrugDto drugDto);

    /**
     * A single entry point covers both add and edit, and the outcome comes back in a ResponseData
     * wrapper rather than as void or Boolean.
     */
    ResponseData addOrEditDrugCustom(SysDrugEntity sysDrug);

    ResponseData delDrugCustom(SysDrugEntity sysDrug);


    /**
     * Uses the same SysDrugDto filter as pageList, but the page holds SysDrugDualEntity rows
     * instead of SysDrugEntity.
     */
    IPage<SysDrugDualEntity> pageListByDual(Page page, SysDrugDto drugDto);

    /**
     * These list queries are unpaged by signature, so the caller gets the whole matching list.
     */
    List<SysDrugEntity> queryDrugByDual(SysDrugDto drugDto);

    List<SysDrugEntity> queryDrugByDevice(SysDrugDto drugDto);

    IPage<SysDrugEntity> queryDrugPageContainLZ(Page page,SysDrugDto drugDto);

    List<SysDrugEntity> queryDrugByExport(SysDrugDto drugDto);

    /**
     * A drug filter returns PurchaseOrderEntity records rather than drugs.
     */
    IPage<PurchaseOrderEntity> pageListByPurchase(Page page, SysDrugDto drugDto);

    /**
     * Returns void, so any failure can reach the caller only as an exception; saveUpdatesDual has
     * the same shape for dual rows.
     */
    void saveUpdates(SysDrugEntity sysDrugEntity);

    void saveUpdatesDual(SysDrugDualEntity sysDrugEntity);

    Boolean removeSysDrug(String[] ids);

    /**
     * The lookup key travels inside an entity argument, and a SysDrugEntity is returned.
     */
    SysDrugEntity details(SysDrugEntity sysDrugEntity);

    /**
     * 修改药品状态
     * @param sysDrugEntity (id,drugStatus)
     * @return
     */
    Boolean drugStatus(SysDrugEntity sysDrugEntity);

    /**
     * Overloads drugStatus by parameter type, and Java picks the overload from the static argument
     * type, so a bare null argument would be ambiguous.
     */
    Boolean drugStatus(SysDrugDualEntity sysDrugDualEntity);
    /**
     * 修改药品分类
     * @param sysDrugEntity
     * @param ids
     */
    void updateByClassification( SysDrugEntity sysDrugEntity,List<String> ids);

}
