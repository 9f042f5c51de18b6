/*
 * Hospital service built on MyBatis-Plus IService for SysHospitalEntity. Writes take dedicated
 * save and update DTOs, while reads return SysHospitalVo views, either paged or as the full list
 * from getBigTree. Deletion takes an array of Integer ids. Hospital administrators are handled by
 * id: one method deletes and another returns a paged listing.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.hospital.SysHospitalDTO;
import com.eltavel.sys.api.dto.hospital.SysHospitalSaveDTO;
import com.eltavel.sys.api.dto.hospital.SysHospitalUpdateDTO;
import com.eltavel.sys.api.model.hospital.SysHospitalEntity;
import com.eltavel.sys.api.vo.SysUserVo;
import com.eltavel.sys.api.vo.hospital.SysHospitalVo;

import java.util.List;

/**医院
 *
 */
public interface SysHospitalService extends IService<SysHospitalEntity> {

    /**
     * 医院保存
     * @param entity
     */
    void sysHospitalSave(SysHospitalSaveDTO entity);

    /**
     * 查询医院
     * @param page
     * @param hospitalDTO
     * @return
     */
    IPage<SysHospitalVo> sysHospitalSelect(Page<SysHospitalVo> page, SysHospitalDTO hospitalDTO);

    /**
     * 更新医院
     * @param updateDTO
     */
    void sysHospitalUpdate(SysHospitalUpdateDTO updateDTO);

    /**
     * 批量删除
     * @param id
     */
    void sysHospitalDelete(Integer[] id);

    /**
     * 查询所有医院
     *
     */
    List<SysHospitalVo> getBigTree(SysHospitalDTO sysHospitalDTO);


    /**
     * 删除医院管理员
     * @param hospitalId
     */
    void deleteHospitalAdmin(Integer hospitalId);

    /**
     * Pages users as SysUserVo, filtered by a single Integer id; the Page type matches the
     * returned record type.
     */
    IPage<SysUserVo> getHospitalAdmin(Page<SysUserVo> page, Integer id);
}
