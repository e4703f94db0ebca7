// Stand-in for the Androrm ORM's Model: base class of a class stored as one table row. Its table
// (see DatabaseBuilder) has an `mId` key column plus one column for each plain instance field
// (String, numbers, boolean) of the subclass.
package com.orm.androrm;

public abstract class Model {
}
