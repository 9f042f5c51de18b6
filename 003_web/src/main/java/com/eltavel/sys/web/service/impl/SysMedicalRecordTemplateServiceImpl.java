/*
 * Saves, lists, loads, updates and deletes medical record templates. It converts between a request
 * form that holds histories and diagnoses as lists and objects, and a stored entity that holds
 * each of them as a JSON string. Save and update both set the owning user from the use scope,
 * stamp a time and build the pinyin code from the template name, then call getOutMedicalRecord to
 * serialize. Loading one template goes the other way through getQueryOutpatientMedicalRecordsVo.
 * Listing first works out whether the given role counts as the super role, then runs a paged
 * mapper query.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.PinyinUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.Out_AllergyHistoryDto;
import com.eltavel.sys.api.dto.Out_DiagnosisDto;
import com.eltavel.sys.api.dto.Out_FamilyHistoryDto;
import com.eltavel.sys.api.dto.Out_PastHistoryDto;
import com.eltavel.sys.api.dto.Out_PersonalHistoryDto;
import com.eltavel.sys.api.enums.UseScopeEnum;
import com.eltavel.sys.api.model.SysMedicalRecordTemplateEntity;
import com.eltavel.sys.api.model.SysRoleEntity;
import com.eltavel.sys.api.model.UpdateMedicalRecordsTemplate;
import com.eltavel.sys.api.vo.QuerySysMedicalRecordsTemplateVo;
import com.eltavel.sys.data.repository.SysMedicalRecordTemplateMapper;
import com.eltavel.sys.data.repository.SysRoleMapper;
import com.eltavel.sys.web.service.SysMedicalRecordTemplateService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class SysMedicalRecordTemplateServiceImpl implements SysMedicalRecordTemplateService {

    @Resource
    private SysMedicalRecordTemplateMapper sysMedicalRecordTemplateMapper;

    @Resource
    private SysRoleMapper sysRoleMapper;

    @Override
    public void sysMedicalRecordTemplateSave(UpdateMedicalRecordsTemplate entity) {
        // Only a template whose scope code equals the personal scope value is tied to a user, and
        // that user is the creator. Any other scope stores a null user id.
        entity.setUserId(UseScopeEnum.PERSONAGE.getValue().equals(entity.getUseScopeCode()) ? entity.getCreateId() : null);
        entity.setCreateTime(new Date());
        //生成拼音码
        String templateName=entity.getTemplateName();
        // Hutool takes the first pinyin letter of each character of the name, so a four-character
        // name yields a four-letter code. This runs before getOutMedicalRecord so that the copied
        // entity carries the code.
        String allFirstLetter = PinyinUtil.getAllFirstLetter(templateName);
        entity.setPinYinCode(allFirstLetter);
        SysMedicalRecordTemplateEntity outMedicalRecord = getOutMedicalRecord(entity);
        String pinYinCode=outMedicalRecord.getPinYinCode();
        sysMedicalRecordTemplateMapper.sysMedicalRecordTemplateSave(outMedicalRecord);
    }

    @Override
    public PageInfo<SysMedicalRecordTemplateEntity> sysMedicalRecordTemplateSelect(SysMedicalRecordTemplateEntity entity, Page page) {
        if (entity.getRoleId() != null) {
            // The flag is true only when the role row exists, has id 1 and has a name exactly
            // equal to the literal. A missing role or any other name gives false, as does a
            // request without a role id. The flag reaches the mapper along with the other filter
            // fields.
            SysRoleEntity role = sysRoleMapper.selectOne(Wrappers.lambdaQuery(SysRoleEntity.class).eq(SysRoleEntity::getId, entity.getRoleId()));
            entity.setSuperRoleFlag(role != null && role.getId() == 1 && "超级管理员".equals(role.getRoleName()));
        } else {
            entity.setSuperRoleFlag(false);
        }

        // PageHelper pages the next query run on this thread, so this call must come directly
        // before the mapper select. The MyBatis-Plus page's long current and size are cast to int;
        // for example, page 2 of size 10 skips the first 10 rows.
        PageHelper.startPage((int) page.getCurrent(), (int) page.getSize());
        List<SysMedicalRecordTemplateEntity> list = sysMedicalRecordTemplateMapper.sysMedicalRecordTemplateSelect(entity);
        // PageInfo reads the total and the page numbers that PageHelper attached to the returned
        // list.
        return new PageInfo<>(list);
    }

    @Override
    public QuerySysMedicalRecordsTemplateVo sysMedicalRecordTemplateSelectOne(SysMedicalRecordTemplateEntity entity) {
		SysMedicalRecordTemplateEntity sysMedicalRecordTemplateEntity = sysMedicalRecordTemplateMapper.sysMedicalRecordTemplateSelectOne(entity);
		// When the mapper finds no template, the caller gets null instead of an empty view.
		if (sysMedicalRecordTemplateEntity == null) {
			return null;
		}
		QuerySysMedicalRecordsTemplateVo queryOutpatientMedicalRecordsVo = getQueryOutpatientMedicalRecordsVo(sysMedicalRecordTemplateEntity);
		return queryOutpatientMedicalRecordsVo;
    }

    @Override
    public void sysMedicalRecordTemplateUpdate(UpdateMedicalRecordsTemplate entity) {
        // The rule is the same as on save, except that a personal template's stored user id
        // becomes the updater's id rather than the creator's.
        entity.setUserId(UseScopeEnum.PERSONAGE.getValue().equals(entity.getUseScopeCode()) ? entity.getUpdateId() : null);
        entity.setUpdateTime(new Date());
        //生成拼音码
        String templateName=entity.getTemplateName();
        String allFirstLetter = PinyinUtil.getAllFirstLetter(templateName);
        entity.setPinYinCode(allFirstLetter);
        SysMedicalRecordTemplateEntity outMedicalRecord = getOutMedicalRecord(entity);
        sysMedicalRecordTemplateMapper.sysMedicalRecordTemplateUpdate(outMedicalRecord);
    }

    @Override
    public void sysMedicalRecordTemplateDelete(SysMedicalRecordTemplateEntity entity) {
        sysMedicalRecordTemplateMapper.sysMedicalRecordTemplateDelete(entity);
    }
    private static QuerySysMedicalRecordsTemplateVo getQueryOutpatientMedicalRecordsVo(SysMedicalRecordTemplateEntity outMedicalRecord) {
		QuerySysMedicalRecordsTemplateVo queryOutpatientMedicalRecordsVo = new QuerySysMedicalRecordsTemplateVo();
		// Spring copies only same-named properties with assignable types, so the JSON string
		// columns do not land on the list and object fields and are parsed one by one below. The
		// id is set separately because the view names it differently.
		BeanUtils.copyProperties(outMedicalRecord,queryOutpatientMedicalRecordsVo);
		//设置id
		queryOutpatientMedicalRecordsVo.setOutMedicalRecordId(outMedicalRecord.getId());
		//既往史
		queryOutpatientMedicalRecordsVo.setDiseaseHistory(JSON.parseArray(outMedicalRecord.getDiseaseHistory(), Out_PastHistoryDto.class));
		//手术史
		queryOutpatientMedicalRecordsVo.setSurgicalHistory(JSON.parseArray(outMedicalRecord.getSurgicalHistory(), Out_PastHistoryDto.class));
		//过敏史
		queryOutpatientMedicalRecordsVo.setAllergyHistory(JSON.parseArray(outMedicalRecord.getAllergyHistory(), Out_AllergyHistoryDto.class));
		//家族史
		queryOutpatientMedicalRecordsVo.setFamilyHistory(JSON.parseArray(outMedicalRecord.getFamilyHistory(), Out_FamilyHistoryDto.class));
		//吸烟史
		queryOutpatientMedicalRecordsVo.setSmokingHistory(JSON.parseObject(outMedicalRecord.getSmokingHistory(), Out_PersonalHistoryDto.class));
		//饮酒史
		queryOutpatientMedicalRecordsVo.setDrinkingHistroy(JSON.parseObject(outMedicalRecord.getDrinkingHistroy(), Out_PersonalHistoryDto.class));
		//诊断
		queryOutpatientMedicalRecordsVo.setDiagnosis(JSON.parseArray(outMedicalRecord.getDiagnosis(), Out_DiagnosisDto.class));
		//西医诊断
		queryOutpatientMedicalRecordsVo.setHsDiagnosis(JSON.parseArray(outMedicalRecord.getHsDiagnosis(), Out_DiagnosisDto.class));
		//中医诊断
		queryOutpatientMedicalRecordsVo.setCdDiagnosis(JSON.parseArray(outMedicalRecord.getCdDiagnosis(), Out_DiagnosisDto.class));
		return queryOutpatientMedicalRecordsVo;
	}
    /**
     * Builds the stored entity from request data. The updater is the one the controller set, and
     * each empty collection or object is stored as null rather than as "[]" or "{}".
     */
    private static SysMedicalRecordTemplateEntity getOutMedicalRecord(UpdateMedicalRecordsTemplate parameter) {
        SysMedicalRecordTemplateEntity outMedicalRecord = new SysMedicalRecordTemplateEntity();
        // The copy fills plain fields such as name, scope and times. The list and object fields do
        // not match the string columns in type, so they are serialized below.
        BeanUtils.copyProperties(parameter,outMedicalRecord);
        outMedicalRecord.setUpdateId(parameter.getUpdateId());
        outMedicalRecord.setUpdateName(parameter.getUpdateName());
        // ObjectUtils.isEmpty is true for null and for an empty collection, so both cases store
        // null. A single object such as the smoking history counts as empty only when it is null.
        outMedicalRecord.setDiseaseHistory(ObjectUtils.isEmpty(parameter.getDiseaseHistory())?null: JSON.toJSONString(parameter.getDiseaseHistory()));
        outMedicalRecord.setSurgicalHistory(ObjectUtils.isEmpty(parameter.getSurgicalHistory())?null: JSON.toJSONString(parameter.getSurgicalHistory()));
        outMedicalRecord.setAllergyHistory(ObjectUtils.isEmpty(parameter.getAllergyHistory())?null: JSON.toJSONString(parameter.getAllergyHistory()));
        outMedicalRecord.setFamilyHistory(ObjectUtils.isEmpty(parameter.getFamilyHistory())?null: JSON.toJSONString(parameter.getFamilyHistory()));
        outMedicalRecord.setSmokingHistory(ObjectUtils.isEmpty(parameter.getSmokingHistory())?null: JSON.toJSONString(parameter.getSmokingHistory()));
        outMedicalRecord.setDrinkingHistroy(ObjectUtils.isEmpty(parameter.getDrinkingHistroy())?null: JSON.toJSONString(parameter.getDrinkingHistroy()));
        outMedicalRecord.setDiagnosis(ObjectUtils.isEmpty(parameter.getDiagnosis())?null: JSON.toJSONString(parameter.getDiagnosis()));
        outMedicalRecord.setHsDiagnosis(ObjectUtils.isEmpty(parameter.getHsDiagnosis())?null:JSON.toJSONString( parameter.getHsDiagnosis()));
        outMedicalRecord.setCdDiagnosis(ObjectUtils.isEmpty(parameter.getCdDiagnosis())?null: JSON.toJSONString(parameter.getCdDiagnosis()));
        return outMedicalRecord;
    }
}
