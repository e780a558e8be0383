/*
 * Builds placeholder values for a class by reflection and fills the null reference fields of an
 * object graph with them. defaultValue gives arrays an empty array, collections an ArrayList, maps
 * a HashMap, numbers and booleans zero or false, String an empty string, and other bean-like
 * classes an instance built from a constructor fed recursively defaulted arguments; anything else
 * yields null. instantiate makes a constructor reachable, calls it and wraps the result with its
 * declaring class through of. fillFields walks declared fields, assigns defaults to null ones and
 * descends into collections, arrays and nested beans. Reflective failures surface as
 * ReflectiveException.
 */
package defaults;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class DefaultInstances
{
    /**
     * Class the value was created as, or null when of received a Type that is not a Class.
     */
    public final Class type;

    /**
     * The wrapped object; equals, hashCode and toString all delegate to it, so it must be non-null
     * for them to work.
     */
    public final Object value;

    public DefaultInstances( Class type, Object value )
    {
        this.type = type;
        this.value = value;
    }

    /**
     * The order of the checks matters because a class that passes several tests takes the first
     * branch: Short is accepted by isBean, yet it returns (short) 0 before the bean branch is
     * reached.
     */
    public static Object defaultValue( Class cls )
            throws ReflectiveException
    {
        Class componentType;
        if ( cls.isArray() ) {
            componentType = cls.getComponentType();
            // Array classes always have a component type, so int[] yields new int[0] and
            // String[][] yields an empty String[][].
            if ( componentType != null )
                return Array.newInstance( componentType, 0 );
        }
        else {
            if ( Collection.class.isAssignableFrom( cls ) )
                return new ArrayList();
            else if ( cls.equals( Byte.class ) || cls.equals(
                    Byte.TYPE ) )
                return (byte) 0;
            else if ( Map.class.isAssignableFrom( cls ) )
                return new HashMap();
            else if ( cls.equals( Short.class ) || cls.equals(
                    Short.TYPE ) )
                return (short) 0;
            else if ( cls.equals( Integer.class ) || cls.equals(
                    Integer.TYPE ) )
                return 0;
            else if ( cls.equals( Long.class ) || cls.equals(
                    Long.TYPE ) )
                return 0L;
            else if ( cls.equals( Boolean.class ) || cls.equals(
                    Boolean.TYPE ) )
                return false;
            else if ( cls.equals( Double.class ) || cls.equals(
                    Double.TYPE ) )
                return 0.0;
            else if ( cls.equals( Float.class ) || cls.equals(
                    Float.TYPE ) )
                return 0.0F;
            else if ( cls.equals( String.class ) )
                return "";
            else if ( isBean( cls ) && !cls.equals( Character.class )
                    && cls.getDeclaredConstructors().length > 0 ) {
                // The JDK returns declared constructors in no particular order, so the constructor
                // chosen is whichever comes back first.
                Class[] paramClasses = cls.getDeclaredConstructors()[ 0 ].getParameterTypes();
                Object[] paramObjects = new Object[ paramClasses.length ];

                for ( int i = 0; i < paramClasses.length; ++i ) {
                    Class paramClass = paramClasses[ i ];
                    // Each parameter gets its own default, so a constructor (int, String, List)
                    // receives 0, "" and an empty ArrayList.
                    paramObjects[ i ] = defaultValue( paramClass );
                }

                // NullType stands for a null argument, which fits any parameter type
                Class[] params = new Class[ paramObjects.length ];

                for ( int i = 0; i < paramObjects.length; ++i ) {
                    Object paramObj = paramObjects[ i ];
                    // Arguments are boxed objects, so an int parameter's default 0 gives
                    // Integer.class; the exact lookup below then fails for a constructor declared
                    // with int and falls through to the compatibility search.
                    params[ i ] = paramObj != null ? paramObj.getClass()
                            : NullType.class;
                }

                DefaultInstances paramDefault = null;
                try {
                    // Succeeds only when each argument's runtime class equals the declared
                    // parameter type, for example a (String, ArrayList) constructor.
                    paramDefault = instantiate( cls.getDeclaredConstructor( params ),
                            paramObjects );
                }
                catch ( NoSuchMethodException thr ) {
                    // no exact match: look for a constructor whose parameters accept the argument types
                    cons: //
                    for ( Constructor<?> cons : cls.getDeclaredConstructors() ) {
                        Class<?>[] p = cons.getParameterTypes();
                        if ( p.length != paramObjects.length )
                            continue;
                        for ( int i = 0; i < paramObjects.length; ++i ) {
                            // A null argument skips the check; otherwise both sides are boxed, so
                            // an int parameter accepts the Integer argument and a List parameter
                            // accepts the ArrayList argument.
                            if ( ( params[ i ] != NullType.class )
                                    && ( !toWrapper( p[ i ] )
                                    .isAssignableFrom( toWrapper(
                                            params[ i ] ) ) ) )
                                continue cons;
                        }
                        paramDefault = instantiate( cons,
                                paramObjects );
                        // The first compatible constructor in array order wins and its instance is
                        // returned at once.
                        return paramDefault.value;
                    }

                    // No constructor of the same arity accepted the arguments, so the original
                    // lookup failure is wrapped and thrown.
                    throw new ReflectiveException( thr );
                }
                return paramDefault.value;
            }
        }
        // Reached for Character, for char, and for classes without declared constructors; an
        // interface type, for instance, has none and gets null.
        return null;
    }

    /**
     * Any exception from access or construction, including one thrown inside the constructor body,
     * is rethrown wrapped in ReflectiveException.
     */
    public static DefaultInstances instantiate( Constructor cons,
            Object... params )
            throws ReflectiveException
    {
        DefaultInstances result = null;
        try {
            Class componentType = cons.getDeclaringClass();
            // A constructor that is non-public, or declared in a non-public class, is made
            // accessible before it is called.
            if ( ( !Modifier.isPublic( cons.getModifiers() ) ) || ( !Modifier.isPublic( cons.getDeclaringClass()
                    .getModifiers() ) ) ) {
                if ( !cons.isAccessible() )
                    cons.setAccessible( true );
            }
            // The wrapper records the declaring class, not the runtime class of the arguments.
            result = of( componentType, cons.newInstance( params ) );
        }
        catch ( Exception thr ) {
            throw new ReflectiveException( thr );
        }
        return result;
    }

    /**
     * A parameterized type is reduced to its raw class, so List<String> becomes List.class; a type
     * variable or wildcard leaves type null.
     */
    public static DefaultInstances of( Type type, Object value )
    {
        if ( type instanceof ParameterizedType )
            type = ( (ParameterizedType) type ).getRawType();

        type = ( type instanceof Class ) ? type : null;
        return new DefaultInstances( (Class) type, value );
    }

    /**
     * instance must be non-null, since getClass is called on it; only fields declared by its
     * runtime class are visited, not inherited ones.
     */
    public static void fillFields( Object instance )
            throws ReflectiveException
    {
        Class cls = instance.getClass();
        // Plain Object and non-bean values such as String, boxed numbers, collections and arrays
        // are left untouched.
        if ( ( cls.equals( Object.class ) ) || ( !isBean( cls ) ) ) {
            return;
        }
        Field[] fields = instance.getClass().getDeclaredFields();
        for ( Field field : fields )
        {
            Class fieldType = field.getType();
            if ( fieldType != null )
            {
                // Primitive fields cannot be null and are skipped.
                if ( fieldType.isPrimitive() )
                    continue;

                int mod = field.getModifiers();
                // Static and final fields are never written.
                if ( ( !Modifier.isStatic( mod ) ) && ( !Modifier.isFinal( mod ) ) )
                {
                    // Needed so private fields can be read and set.
                    field.setAccessible( true );

                    Object obj = null;
                    try {
                        obj = field.get( instance );
                    }
                    catch ( IllegalAccessException thr ) {
                        throw new ReflectiveException( thr );
                    }
                    Object value = null;

                    if ( obj == null ) {
                        // A null List field gets an empty ArrayList, a null Integer field gets 0,
                        // and a null nested bean gets a built instance whose own null fields are
                        // filled before it is assigned.
                        value = defaultValue( fieldType );
                        // A null default such as for Character is stored as is; object graphs with
                        // cycles recurse without end.
                        if ( value != null )
                            fillFields( value );
                        try {
                            field.set( instance, value );
                        }
                        catch ( IllegalAccessException thr ) {
                            throw new ReflectiveException( thr );
                        }
                    }
                    else if ( Collection.class.isAssignableFrom( fieldType ) )
                    {
                        // Existing collections and arrays are kept; only their non-null elements
                        // are filled. A non-null Map field matches none of these branches and is
                        // left as is.
                        for ( Object item : (Collection) obj )
                            if ( item != null )
                                fillFields( item );
                    }
                    else if ( fieldType.isArray() )
                    {
                        int len = Array.getLength( obj );
                        for ( int i = 0; i < len; i++ )
                        {
                            value = Array.get( obj, i );
                            if ( value != null )
                                fillFields( value );
                        }
                    }
                    else if ( isBean( fieldType ) )
                    {
                        fillFields( obj );
                    }
                }
            }
        }
    }

    public static boolean isBean( Class cls )
    {
        return ( ( !cls.isArray() ) && ( !Collection.class.isAssignableFrom( cls ) ) && ( !cls.equals(
                Byte.class ) ) && ( !Map.class.isAssignableFrom( cls ) ) && ( !cls.equals(
                Integer.class ) ) && ( !cls.equals( Long.class ) ) && ( !cls.equals( Boolean.class ) ) && ( !cls.equals(
                Double.class ) ) && ( !cls.equals( Float.class ) ) && ( !cls.equals( String.class ) ) );
    }

    /**
     * Maps a primitive class to its box class, such as int to Integer, and returns null or
     * non-primitive classes unchanged, so isAssignableFrom can compare boxes with boxes.
     */
    public static Class toWrapper( Class cls )
    {
        if ( cls == null )
            return null;
        if ( cls.isPrimitive() )
        {
            if ( Boolean.TYPE == cls )
                cls = Boolean.class;
            else if ( Integer.TYPE == cls )
                cls = Integer.class;
            else if ( Long.TYPE == cls )
                cls = Long.class;
            else if ( Short.TYPE == cls )
                cls = Short.class;
            else if ( Byte.TYPE == cls )
                cls = Byte.class;
            else if ( Double.TYPE == cls )
                cls = Double.class;
            else if ( Float.TYPE == cls )
                cls = Float.class;
            else if ( Character.TYPE == cls )
                cls = Character.class;
            else if ( Void.TYPE == cls )
                cls = Void.class;
        }
        return cls;
    }

    /**
     * Compares only the wrapped values; type is ignored.
     */
    @Override
    public final boolean equals( Object obj )
    {
        if ( obj instanceof DefaultInstances ) {
            DefaultInstances other = (DefaultInstances) obj;
            return value.equals( other.value );
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public final String toString()
    {
        return value.toString();
    }
}
