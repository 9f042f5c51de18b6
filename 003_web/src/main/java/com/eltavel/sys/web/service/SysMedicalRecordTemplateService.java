/*
 * Declares create, paged read, single read, edit and delete for medical record templates. Create
 * and edit share the UpdateMedicalRecordsTemplate type, while reads and delete use
 * SysMedicalRecordTemplateEntity as the filter or key. The paged read takes a MyBatis-Plus Page as
 * its request but returns a PageHelper PageInfo.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.model.SysMedicalRecordTemplateEntity;
import com.eltavel.sys.api.model.UpdateMedicalRecordsTemplate;
import com.eltavel.sys.api.vo.QuerySysMedicalRecordsTemplateVo;
import com.github.pagehelper.PageInfo;

/**
 * The single read returns QuerySysMedicalRecordsTemplateVo, a different type from the paged
 * entities, so list rows cannot stand in for detail objects.
 */
public interface SysMedicalRecordTemplateService {

    /**
     * 新增
     * @param dto
     */
    void sysMedicalRecordTemplateSave(UpdateMedicalRecordsTemplate dto);

    /**
     * 分页查询
     * @param sysMedicalRecordTemplateEntity
     * @return
     */
    PageInfo<SysMedicalRecordTemplateEntity> sysMedicalRecordTemplateSelect(SysMedicalRecordTemplateEntity sysMedicalRecordTemplateEntity, Page page);

    /**
     * 查询
     * @param sysMedicalRecordTemplateEntity
     * @return
     */
    QuerySysMedicalRecordsTemplateVo sysMedicalRecordTemplateSelectOne(SysMedicalRecordTemplateEntity sysMedicalRecordTemplateEntity);

    /**
     * 编辑
     * @param sysMedicalRecordTemplateEntity
     */
    void sysMedicalRecordTemplateUpdate(UpdateMedicalRecordsTemplate sysMedicalRecordTemplateEntity);

    /**
     * 删除
     * @param sysMedicalRecordTemplateEntity
     */
    void sysMedicalRecordTemplateDelete(SysMedicalRecordTemplateEntity sysMedicalRecordTemplateEntity);

}
