/*
 * Runs three batch jobs over drug data. The first reads candidate rows from the test mapper, keeps
 * those whose id matches a stored pharmacy outbound record, and sends one status update per row
 * through the outbound service. The second gives each active drug with an insurance code the first
 * classification whose code is a prefix of it, then updates the drug and inserts a link row. The
 * third loads all classifications, indexes them by id, and stores on each one the ancestor path
 * built by setTree.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutUpdateStatusDto;
import com.eltavel.sys.api.model.drug.SysDrugClassificationEntity;
import com.eltavel.sys.api.model.drug.SysDrugClassificationMiddleEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutEntity;
import com.eltavel.sys.api.vo.CancelSingleOutVo;
import com.eltavel.sys.data.repository.SysDrugClassificationMapper;
import com.eltavel.sys.data.repository.SysDrugClassificationMiddleMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyOutMapper;
import com.eltavel.sys.data.repository.TestMapper;
import com.eltavel.sys.web.service.SysDrugPharmacyOutService;
import com.eltavel.sys.web.service.TestService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class TestServiceImpl implements TestService {
    private static final Logger log = LoggerFactory.getLogger(TestServiceImpl.class);
    @Resource
    private TestMapper testMapper;
    @Resource
    private SysDrugPharmacyOutMapper sysDrugPharmacyOutMapper;
    @Resource
    private SysDrugPharmacyOutService sysDrugPharmacyOutService;
    @Autowired
    private SysDrugMapper sysDrugMapper;
    @Autowired
    private SysDrugClassificationMiddleMapper sysDrugClassificationMiddleMapper;
    @Autowired
    private SysDrugClassificationMapper sysDrugClassificationMapper;

    @Override
    public void cancelSingleOut() {
        List<CancelSingleOutVo> vos = testMapper.cancelSingleOut();
        // Duplicate ids are removed here only for the lookup query. The loop below still walks
        // every row, so a repeated id gets repeated updates.
        List<String> ids = vos.stream().map(CancelSingleOutVo::getId).distinct().collect(Collectors.toList());
        // An empty id list returns early, which also keeps an empty IN clause out of the query.
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        List<SysDrugPharmacyOutEntity> outList = sysDrugPharmacyOutMapper.selectList(Wrappers.<SysDrugPharmacyOutEntity>lambdaQuery().in(SysDrugPharmacyOutEntity::getId, ids));
        // Ids are unique in practice, so each list holds one record. The map is used only for its
        // keys, as a membership check.
        Map<String, List<SysDrugPharmacyOutEntity>> outMap = outList.stream().collect(Collectors.groupingBy(SysDrugPharmacyOutEntity::getId));
        for (CancelSingleOutVo vo : vos) {
            if (outMap.containsKey(vo.getId())) {
                SysDrugPharmacyOutUpdateStatusDto dto = new SysDrugPharmacyOutUpdateStatusDto();
                // The literal "3" goes to the service as the new audit status, together with the
                // row's tenant and outbound warehouse.
                dto.setAuditStatus("3");
                dto.setTenantId(vo.getTenantId());
                dto.setId(vo.getId());
                dto.setOutboundWarehouse(vo.getOutboundWarehouse());
                sysDrugPharmacyOutService.sysDrugPharmacyOutUpdateStatus(dto);
            }
        }
    }

    @Override
    public void setDrugClass() {
        List<Map<String, Object>> maps = testMapper.setDrugClass();
        // Only drugs with status "0" and a non-null insurance code are loaded. The raw SQL
        // fragment is appended to the end of the generated WHERE clause.
        List<SysDrugEntity> sysDrugEntities = sysDrugMapper.selectList(Wrappers.<SysDrugEntity>lambdaQuery().eq(SysDrugEntity::getStatus, "0").last("and medical_insurance_code is not null"));
        System.out.println("XA02BAL050E001010102968".indexOf("XA02BA"));
        for (SysDrugEntity item : sysDrugEntities) {
            for (Map<String, Object> m : maps) {
                // An indexOf of 0 means the code is a prefix. For example, code "AB12" matches
                // insurance code "AB1234", but "B12" gives 1 and does not match.
                if (item.getMedicalInsuranceCode().indexOf(String.valueOf(m.get("code"))) == 0) {
                    // The id is read through String.valueOf, so a null id becomes "null" and
                    // parseInt throws.
                    item.setClassificationId(Integer.parseInt(String.valueOf(m.get("id"))));
                    item.setClassificationName(String.valueOf(m.get("name")));
                    sysDrugMapper.updateById(item);
                    SysDrugClassificationMiddleEntity sysDrugClassificationMiddleEntity = new SysDrugClassificationMiddleEntity();
                    sysDrugClassificationMiddleEntity.setClassificationId(item.getClassificationId());
                    sysDrugClassificationMiddleEntity.setDrugId(item.getId());
                    // The tenant id is fixed at 1 for every link row, whatever tenant the drug
                    // belongs to.
                    sysDrugClassificationMiddleEntity.setTenantId(1);
                    sysDrugClassificationMiddleMapper.insert(sysDrugClassificationMiddleEntity);
                    // Only the first matching classification in the mapper's row order is applied.
                    // A shorter prefix listed earlier wins over a longer one listed later.
                    break;
                }
            }
        }
    }

    @Override
    public void associationDrugClass() {
        List<SysDrugClassificationEntity> list = sysDrugClassificationMapper.selectList(Wrappers.lambdaQuery());
        Map<Integer, List<SysDrugClassificationEntity>> listMap = list.stream().collect(Collectors.groupingBy(SysDrugClassificationEntity::getId));
        for (SysDrugClassificationEntity entity : list) {
            String temp = entity.getName();
            // The walk starts from the entity's own name, so a root with no parent keeps only its
            // own name as its relation.
            entity.setRelation(setTree(entity, listMap, temp));
            temp = "";
            sysDrugClassificationMapper.updateById(entity);
        }
    }

    // Builds the "parent->child" path by walking up the parent chain
    private String setTree(SysDrugClassificationEntity entity, Map<Integer, List<SysDrugClassificationEntity>> listMap, String temp) {
        // parentId is parsed before the "0" check, so a non-numeric parent id throws even on a
        // root.
        List<SysDrugClassificationEntity> collectItem = listMap.get(Integer.parseInt(entity.getParentId()));
        if (!"0".equals(entity.getParentId()) && !CollectionUtils.isEmpty(collectItem)) {
            // Each step prepends the parent's name. For C under B under root A: "C", then "B->C",
            // then "A->B->C".
            temp = collectItem.get(0).getName() + "->" + temp;
            // The walk stops once the parent is a root, so the root's name is included in the
            // path.
            if ("0".equals(collectItem.get(0).getParentId())) {
                return temp;
            } else {
                temp = setTree(collectItem.get(0), listMap, temp);
            }
        }
        return temp;
    }
}
