/*
 * Collects where-conditions for a query on one DAO. Before a property-based condition is added, it
 * checks that the condition's property belongs to that DAO. addCondition validates and appends the
 * first condition, then each extra one in order, so a failed check throws after the earlier
 * conditions were already appended to the list.
 */
package app.core;

import java.util.ArrayList;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.DaoException;

public final class QueryConditionBuilder<T> {
    public final ArrayList conditions;
    public final AbstractDao<T, ?> dao;

    public QueryConditionBuilder(AbstractDao dao) {
        this.dao = dao;
        this.conditions = new ArrayList();
    }

    public final void addCondition(WhereCondition.BaseCondition condition, WhereCondition... moreConditions) {
        ArrayList conditionList = this.conditions;
        if (condition instanceof WhereCondition.ConditionProperty) {
            WhereCondition.ConditionProperty propertyCondition = (WhereCondition.ConditionProperty) condition;
            validateProperty(propertyCondition.property);
        }
        conditionList.add(condition);
        for (WhereCondition whereCondition : moreConditions) {
            if (whereCondition instanceof WhereCondition.ConditionProperty) {
                validateProperty(((WhereCondition.ConditionProperty) whereCondition).property);
            }
            conditionList.add(whereCondition);
        }
    }

    public final void validateProperty(Property property) {
        AbstractDao<T, ?> abstractDao = this.dao;
        // With no DAO, validation is skipped and every property is accepted.
        if (abstractDao != null) {
            Property[] properties = abstractDao.config.properties;
            for (Property knownProperty : properties) {
                // The comparison is by identity, so an equal but distinct Property instance is
                // still rejected with the exception below.
                if (property == knownProperty) {
                    return;
                }
            }
            throw new DaoException("YTXProperty '" + property.columnName + "' is not part of " + abstractDao);
        }
    }
}
