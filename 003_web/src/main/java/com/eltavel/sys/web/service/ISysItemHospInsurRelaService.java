/*
 * Adds to the MyBatis-Plus IService for SysItemHospInsurRela a save-or-update of one relation and
 * a delete by code array, each returning int.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.SysItemHospInsurRela;

/**
 * <p>
 * 医院收费项与医保收费维护表 服务类
 * </p>
 */
public interface ISysItemHospInsurRelaService extends IService<SysItemHospInsurRela> {

    int saveInsurRelaOrUpdate(SysItemHospInsurRela insurRela);

    int drugDeleteExpired(String[] hospitalHisCodeList);
}
