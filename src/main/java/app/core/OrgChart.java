/*
 * Holds an org-chart payload: a list of Department entries, each with a company name and its
 * RXEmployee members. Department is an inner class, so each one belongs to an OrgChart, and the
 * getters return the stored lists themselves.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.List;

public class OrgChart {
        private List<Department> person;

        public final List<Department> getPersons() {
            return this.person;
        }

        public final class Department {
            private String compName;
            private List<RXEmployee> members;

            public final String getCompName() {
                return this.compName;
            }

            public final List<RXEmployee> getMembers() {
                return this.members;
            }
        }
    }
