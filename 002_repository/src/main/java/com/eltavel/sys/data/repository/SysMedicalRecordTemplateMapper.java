/*
 * Medical record templates: save, list, single lookup, update and delete, each taking a
 * SysMedicalRecordTemplateEntity.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.SysMedicalRecordTemplateEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 病历模板表 Mapper 接口
 *
 */

public interface SysMedicalRecordTemplateMapper extends BaseMapper<SysMedicalRecordTemplateEntity> {

    int sysMedicalRecordTemplateSave(SysMedicalRecordTemplateEntity entity);

    /**
     * The entity is bound as entity, so this statement uses entity.field, unlike the other
     * methods, which read fields by bare name.
     */
    List<SysMedicalRecordTemplateEntity> sysMedicalRecordTemplateSelect(@Param("entity") SysMedicalRecordTemplateEntity entity);

    /**
     * Returns one template; MyBatis throws if several rows match and returns null if none do.
     */
    SysMedicalRecordTemplateEntity sysMedicalRecordTemplateSelectOne(SysMedicalRecordTemplateEntity entity);

    /**
     * Update and delete return affected row counts.
     */
    int sysMedicalRecordTemplateUpdate(SysMedicalRecordTemplateEntity entity);

    int sysMedicalRecordTemplateDelete(SysMedicalRecordTemplateEntity entity);
}
